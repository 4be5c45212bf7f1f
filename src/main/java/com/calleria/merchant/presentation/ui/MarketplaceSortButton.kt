/*
 * Wraps SortIndicator as an Android view whose sort state lives in Compose state, so setSelected
 * and resetSelection repaint it. It starts in SortState.Default; for example, setSelected("Price")
 * switches it to Applied with that title.
 */
package com.calleria.merchant.presentation.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import theme.AppTheme

class MarketplaceSortButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    private var clickListener: (() -> Unit)? = null
    private val stateHolder = mutableStateOf<SortState>(SortState.Default)
    private var state: SortState
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    @Composable
    override fun Content() {
        AppTheme {
            SortIndicator(
                state = state,
                onClearSort = { clickListener?.invoke() }
            )
        }
    }

    fun setOnClearClickListener(listener: () -> Unit) {
        clickListener = listener
    }

    fun resetSelection() {
        state = SortState.Default
    }

    fun setSelected(title: String) {
        state = SortState.Applied(title)
    }

}
