/*
 * Defines the closed set of navigation actions that the product list can emit. Two of them carry
 * the same spec types that the directions class packs into bundles. The rest are singletons with
 * no data.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec

sealed interface ProductListAction {
    class ToProductPage(val spec: ProductPageSpec) : ProductListAction

    class ToChangeProductDialog(val spec: ChangeProductDialogSpec) : ProductListAction

    data object ToChangeLocation : ProductListAction {
        override fun toString():String = "ToChangeLocation"
    }

    data object ToRestrictedBanner : ProductListAction {
        override fun toString():String = "ToRestrictedBanner"
    }

    /**
     * This is a plain object, not a data object, so its toString is the default
     * class-name-and-hash form rather than a fixed name.
     */
    object ToEmptyAction : ProductListAction
}
