/*
 * Compose-backed view that draws the gift switch row inside AppTheme from a GiftSectionState. It
 * forwards edit clicks and switch changes to listeners set by the host.
 */
package com.calleria.core.merchant.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import theme.AppTheme

class SendAsGiftItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Held in Compose state, so assigning a new value recomposes Content.
     */
    private var state by mutableStateOf(GiftSectionState())

    var openGiftDetails: OnClickListener? = null
    var sendAsGiftingChangeListener: ((Boolean) -> Unit)? = null

    @Composable
    override fun Content() {
        AppTheme {
            // A switch change is only reported to the listener; this view does not change state
            // itself.
            drawSwitchRow(
                state = state,
                onEditClick = { openGiftDetails?.onClick(this@SendAsGiftItemView) },
                onCheckedChange = { sendAsGiftingChangeListener?.invoke(it) }
            )
        }
    }


    /**
     * Sets the new state and makes the view visible in a single call.
     */
    fun setDataAndShow(state: GiftSectionState) {
        this.state = state
        visibility = View.VISIBLE
    }
}
