/*
 * Defines the closed set of one-off events the order-tracking screen reacts to, each variant
 * carrying only the data its action needs. Because the interface is sealed, a when over it can
 * cover every case without an else branch.
 */
package com.calleria.feature_order.orderTracking.presentation

import com.albevo.feature_garrino_flash_sales.presentation.GarrinoSeltaRiaScreenSpec
import app.cart.model.RefundTipsResult as PaymentInfo

sealed interface OrderTrackingEvent {
    /**
     * PaymentInfo is the import alias for RefundTipsResult.
     */
    data class SuccessTransactionDialog(val refundTipsResult: PaymentInfo) : OrderTrackingEvent
    /**
     * This is a plain class, not a data class, so equality is by identity and two TextEvents with
     * the same text never compare equal. The text may be null.
     */
    class TextEvent(val text: String?) : OrderTrackingEvent
    /**
     * Carries the label action's arguments plus isFoodMerchant, which
     * actionToProductReplacementLabel does not take.
     */
    data class ProductReplacementLabelClicked(
        val timeStamp: Long, 
        val merchantId: Int,
        val merchantEnglishName: String,
        val businessUnitId: String,
        val orderId: Int,
        val isFoodMerchant: Boolean,
        val isDecisionMade: Boolean,
    ) : OrderTrackingEvent

    data class ProductReplacementDeeplinkOpened(
        val timeStamp: Long,
        val orderId: Int,
        val merchantId: Int
    ) : OrderTrackingEvent

    data class GarrinoSeltaRiaScreen(val seltaRiaScreenSpec: GarrinoSeltaRiaScreenSpec) : OrderTrackingEvent

    data object DismissReplacementModal : OrderTrackingEvent
    data object ErrorTransactionDialog : OrderTrackingEvent

    data object SupportBottomSheet : OrderTrackingEvent

    /** The merchant cancelled the order; the screen tells the customer and leaves. */
    data object OrderCanceledByMerchant : OrderTrackingEvent

    /** The time left to set missing-item preferences for the order, in seconds. */
    data class OrderTimer(val timerValue: Long, val orderId: Int, val merchantId: Int) : OrderTrackingEvent
}
