/*
 * Hosts a Compose price-range chip inside a classic Android view. The min/max pair sits in Compose
 * state, so each setRange call recomposes Content. Item and clear callbacks are read only when a
 * tap happens, so they can be registered before or after the range.
 */
package com.calleria.merchant.presentation.ui

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import theme.AppTheme

class MarketplacePriceRangeButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    private var itemClickListener: (() -> Unit)? = null
    private var clearClickListener: (() -> Unit)? = null
    /**
     * A null pair means no range is applied; it starts null.
     */
    private val stateHolder = mutableStateOf<Pair<Int, Int>?>(null)
    private var state: Pair<Int, Int>?
        get() = stateHolder.value
        set(value) {
            stateHolder.value = value
        }

    @Composable
    override fun Content() {
        // While the range is null, Content renders nothing, so the view stays empty until setRange
        // receives a pair.
        state?.let {
            AppTheme {
                PriceRangeFilter(
                    priceRange = it,
                    onItemClicked = { itemClickListener?.invoke() },
                    onClearClicked = { clearClickListener?.invoke() }
                )
            }
        }
    }

    fun setOnItemClickListener(listener: () -> Unit) {
        itemClickListener = listener
    }

    fun setOnClearClickListener(listener: () -> Unit) {
        clearClickListener = listener
    }

    fun setRange(pair: Pair<Int, Int>?) {
        state = pair
    }
}
