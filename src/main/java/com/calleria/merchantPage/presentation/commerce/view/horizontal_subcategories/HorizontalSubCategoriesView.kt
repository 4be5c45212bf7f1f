/*
 * Hosts Compose subcategory buttons inside a classic view hierarchy under AppTheme. The first
 * button calls onFavoriteClick and the second calls onShoppingListClick. Both callbacks are read
 * at click time, so they can be set or changed after the content is composed. A null callback
 * makes its button do nothing.
 */
package com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import theme.AppTheme

class HorizontalSubCategoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var onFavoriteClick: (() -> Unit)? = null
    var onShoppingListClick: (() -> Unit)? = null

    fun getCoordinates(): Pair<Int, Int> {
        // x and y include translation and are relative to the parent; toInt drops the fraction, so
        // 12.7 becomes 12.
        return x.toInt() to y.toInt()
    }

    @Composable
    override fun Content() {
        AppTheme {
            SubcategoryButtons(
                onFirstActionClick = { onFavoriteClick?.invoke() },
                onSecondActionClick = { onShoppingListClick?.invoke() },
            )
        }
    }
}
