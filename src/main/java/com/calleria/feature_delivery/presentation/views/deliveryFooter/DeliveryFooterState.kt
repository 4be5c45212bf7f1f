/*
 * Defines the three modes that the footer's render handles: Loading carries no data, while both
 * content modes carry a label resource and prices as Double.
 */
package com.calleria.feature_delivery.presentation.views.deliveryFooter

sealed class DeliveryFooterState {
    class ContentState(
        val textResId: Int,
        val visible: Boolean,
        val oldPrice: Double?
    ) : DeliveryFooterState()
    class PriceState(
        val textResId: Int,
        val oldPrice: Double?,
        val price: Double
    ) : DeliveryFooterState()
    data object Loading : DeliveryFooterState()
}
