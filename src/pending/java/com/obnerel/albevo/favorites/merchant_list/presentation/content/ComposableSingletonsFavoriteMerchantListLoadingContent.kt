/*
 * Holds composable lambdas for the loading state: one draws a MerchantCardLoadingStub, and the
 * other renders FavoriteMerchantListLoadingContent.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.calleria.core.merchant.ui.compose.MerchantCardLoadingStub

internal object ComposableSingletonsFavoriteMerchantListLoadingContentKt {
    // Placeholder card shown for each list item while loading
    @JvmField
    var lambda_1: @Composable LazyItemScope.(Int) -> Unit = {
        MerchantCardLoadingStub()
    }

    /**
     * Renders the loading content with the fixed argument 3.
     */
    @JvmField
    var lambda_2: @Composable () -> Unit = {
        FavoriteMerchantListLoadingContent(3)
    }
}
