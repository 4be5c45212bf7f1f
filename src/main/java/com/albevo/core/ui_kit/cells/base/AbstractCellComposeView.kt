/*
 * Hosts a Compose cell inside a classic Android View. It keeps item and index in Compose state, so
 * assigning them from view code recomposes the cell. Subclasses draw through CellContent inside
 * AppTheme, and both listener setters write the one onItemClick callback, so the later call wins.
 */
package com.albevo.core.ui_kit.cells.base

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import com.albevo.uicompose.theme.AppTheme

abstract class AbstractCellComposeView<Item> @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Snapshot state, so writes through item or index recompose CellContent; item starts null and
     * index starts at 0.
     */
    private val itemState = mutableStateOf<Item?>(null)
    private val indexState = mutableIntStateOf(0)

    protected var onItemClick: ((Item) -> Unit)? = null

    var item: Item?
        get() = itemState.value
        set(value) {
            itemState.value = value
        }

    var index: Int
        get() = indexState.intValue
        set(value) {
            indexState.intValue = value
        }

    @Composable
    abstract fun CellContent()

    @Composable
    final override fun Content() {
        // Every subclass renders inside AppTheme, because Content is final and only
        // CellContent can be overridden.
        AppTheme {
            CellContent()
        }
    }

    final override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // Wraps the View listener as an item callback that ignores the item and passes this view;
        // a null listener clears onItemClick.
        onItemClick = listener?.let { { _: Item -> listener.onClick(this) } }
    }

    /**
     * Replaces whatever setOnClickListener stored, but the View's own click listener stays
     * registered.
     */
    fun setOnItemClickListener(listener: ((Item) -> Unit)?) {
        this.onItemClick = listener
    }

}
