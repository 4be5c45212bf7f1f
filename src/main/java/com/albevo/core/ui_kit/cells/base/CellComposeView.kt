/*
 * Hosts a Compose cell inside the View system: a subclass supplies renderContent, and Content
 * wraps it in AppTheme. item and index are snapshot state, so assigning them from view code
 * triggers recomposition. setOnItemClickListener, onItemClick and setOnClickListener all write one
 * handler slot, so the last call wins.
 */
package com.albevo.core.ui_kit.cells.base

import theme.AppTheme
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

abstract class CellComposeView<Item : Any> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * Stays null until set, so renderContent must cope with a missing item.
     */
    var item by mutableStateOf<Item?>(null)
    private var onItemClickHandler: ((Item) -> Unit)? = null

    var index by mutableIntStateOf(0)

    fun setOnItemClickListener(handler: ((Item) -> Unit)?) {
        onItemClickHandler = handler
    }

    /**
     * Protected access to the same slot that setOnItemClickListener writes.
     */
    protected var onItemClick: ((Item) -> Unit)?
        get() = onItemClickHandler
        set(value) {
            onItemClickHandler = value
        }

    @Composable
    abstract fun renderContent()

    @Composable
    final override fun Content() {
        AppTheme {
            this.renderContent()
        }
    }

    final override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        // A View listener is adapted into an item handler that ignores the item and passes this
        // view. A null listener clears any item handler set earlier.
        this.onItemClickHandler = listener?.let { clickListener ->
            { _: Item -> clickListener.onClick(this) }
        }
    }
}
