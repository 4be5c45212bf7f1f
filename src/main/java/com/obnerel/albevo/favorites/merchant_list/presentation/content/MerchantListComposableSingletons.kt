/*
 * Holds prebuilt composable lambdas for the merchant list skeleton: one draws a promotion
 * placeholder per row, the other shows three such rows.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calleria.core.merchant.ui.compose.promotionPlaceholder

// Shared composable lambdas used by the merchant list placeholder.
internal object MerchantListComposableSingletons {
    /**
     * The index is ignored, so every row drawn with this lambda looks the same.
     */
    val itemsContent: @Composable (LazyItemScope.(index: Int) -> Unit) =
        { promotionPlaceholder() }

    val placeholderContent: @Composable (() -> Unit) =
        { MerchantListPlaceholder(3) }
}
