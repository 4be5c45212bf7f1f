/*
 * Names the outcomes the favorites screen can act on: open the product list or the merchant list
 * with a spec, or go back. The two navigation cases are plain classes, so they compare by
 * identity.
 */
package com.obnerel.albevo.favorites.main.presentation

import com.obnerel.albevo.favorites.merchant_list.contract.FavoriteMerchantListScreenSpec
import com.obnerel.albevo.favorites.product_list.contract.FavoriteProductListScreenSpec

sealed interface MadeDecisionContract {
    class NavigateToProductList(
        val spec: FavoriteProductListScreenSpec
    ) : MadeDecisionContract

    class NavigateToMerchantList(
        val spec: FavoriteMerchantListScreenSpec
    ) : MadeDecisionContract

    data object ToBack : MadeDecisionContract
}
