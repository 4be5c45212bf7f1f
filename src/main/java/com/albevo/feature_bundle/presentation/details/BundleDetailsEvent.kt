/*
 * Defines the closed set of one-off signals that the bundle details screen handles. Some carry a
 * payload such as a message resource, menu data or a product page spec, and two carry nothing.
 */
package com.albevo.feature_bundle.presentation.details

import app.cart.CartMerchantInfo
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.store.cart.MenuData
import com.calleria.ui.ResourceHolder

sealed interface BundleDetailsEvent {
    data class ErrorHappened(val text: ResourceHolder<CharSequence>) : BundleDetailsEvent
    data class OnAddToCart(val menuData: MenuData) : BundleDetailsEvent
    data class ToProductPage(val spec: ProductPageSpec) : BundleDetailsEvent
    data object ShowAlertStockLimit : BundleDetailsEvent
    data object ToBack : BundleDetailsEvent
    /**
     * Pairs the merchant info with a callback for the receiver to invoke. Lambdas compare by
     * reference, so two of these events are equal only when they share the same action instance.
     */
    data class ShowAlertDeleteCart(
        val cartMerchantInfo: CartMerchantInfo,
        val action: () -> Unit,
    ) : BundleDetailsEvent
}
