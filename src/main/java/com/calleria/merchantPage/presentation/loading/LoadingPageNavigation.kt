/*
 * Results of the loading page: open the product view with a given type, or go back.
 */
package com.calleria.merchantPage.presentation.loading

import com.calleria.core.merchant.entity.ProductViewType

sealed interface LoadingPageNavigation {
    class ProductViewNavigation(val productViewType: ProductViewType) : LoadingPageNavigation

    object BackNavigation : LoadingPageNavigation
}
