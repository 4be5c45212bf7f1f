/*
 * Closed set of notices for the UI, each carrying either plain text, warning text or a delivery
 * fee.
 */
package app.item.model

import delivery.fee.DeliveryFee

sealed class UiNotice {
    class Message(val message: String) : UiNotice()
    class WarningMessage(val message: String) : UiNotice()
    class DeliveryFeeNotice(val deliveryFee: DeliveryFee) : UiNotice()
}
