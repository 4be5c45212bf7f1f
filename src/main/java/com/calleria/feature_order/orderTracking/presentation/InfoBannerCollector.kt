/*
 * Forwards flash-sale order details to the fragment's info-banner renderer; since invoke is
 * suspend, it needs a coroutine caller.
 */
package com.calleria.feature_order.orderTracking.presentation

import app.product.model.FlashSaleOrderDetails as GarrinoOrderFlashSaleDetails

internal class InfoBannerCollector(
    private val fragment: OrderTrackingFragment
) {
    suspend operator fun invoke(details: GarrinoOrderFlashSaleDetails) {
        fragment.renderSeltaRiaInfoBanner(details)
    }
}
