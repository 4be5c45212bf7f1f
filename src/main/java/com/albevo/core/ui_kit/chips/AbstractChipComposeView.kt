/*
 * Base class for chips built in Compose but placed in ordinary Android view layouts. Content wraps
 * the subclass's renderContent in AppTheme, and setOnClickListener turns a normal view click
 * listener into the onItemClick callback.
 */
package com.albevo.core.ui_kit.chips

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

import com.albevo.uicompose.theme.AppTheme

abstract class AbstractChipComposeView<Item : Any> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attributeSet, defStyleAttr) {

    /**
     * This is Compose state, so setting a new item makes renderContent run again. It starts as
     * null.
     */
    var item: Item? by mutableStateOf(null)
    /**
     * This is a plain property, not Compose state, so changing it does not make the content
     * redraw.
     */
    var onItemClick: ((Item) -> Unit)? = null

    @Composable
    final override fun Content() {
        AppTheme {
            renderContent()
        }
    }

    @Composable
    abstract fun renderContent()

    /**
     * It is final so subclasses cannot skip the bridge to onItemClick. The item given to the
     * callback is ignored, and the view itself is passed to the listener.
     */
    final override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        // Item clicks are forwarded to the view's click listener
        onItemClick = if (listener != null) {
            { _: Item -> listener.onClick(this) }
        } else {
            // Clearing the view listener also clears onItemClick.
            null
        }
    }
}
