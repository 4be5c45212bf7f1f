/*
 * Reports user actions on the delivery detail screen to the analytics sender: screen opening, form
 * submission, item tag taps, payment outcomes, added phone contacts and the sender or recipient
 * info buttons. Each method builds one event from the delivery events module and sends it at once.
 * The class keeps no state of its own beyond the sender, time formatter and user store it is
 * given. Form submission reads the current text of the bound input views, so it must run while
 * that binding's views are still attached.
 */
package com.calleria.feature_delivery.presentation.detail

import android.os.Bundle
import app.ui.binding4.DeliveryFormBinding
import com.calleria.store.UserStore
import com.calleria.wallet.domain.entity.PaymentType
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import app.analytics.events5.DeliveryAnalytics as DeliveryEvents
import app.delivery.order.DeliveryInformation
import app.time2.TimeFormatter

internal class DeliveryAnalytics(
    private val analyticsSender: AnalyticsSender,
    private val deliveryTimeHelper: TimeFormatter,
    private val userStore: UserStore
) {

    fun trackScreenOpened() {
        analyticsSender.send(
            DeliveryEvents.EnterDetailsViewedEvent(
                userStore.token
            )
        )
    }

    fun trackDeliveryDetailsSubmitted(
        pickupPhone: String,
        deliveryPhone: String,
        deliveryInfo: DeliveryInformation,
        binding: DeliveryFormBinding
    ) {
        // Input texts are read at call time in the order address, name, zip, phone and note. The
        // pickup and delivery times go through the time formatter before they are sent.
        analyticsSender.send(
            DeliveryEvents.GoCheckoutButtonClickedEvent(
                userStore.token,
                pickupPhone,
                binding.addressInput.text.toString(),
                deliveryPhone,
                binding.nameInput.text.toString(),
                binding.zipInput.text.toString(),
                binding.phoneInput.text.toString(),
                binding.noteInput.text.toString(),
                deliveryTimeHelper.formatTime(deliveryInfo.pickupTime),
                deliveryTimeHelper.formatTime(deliveryInfo.deliveryTime)
            )
        )
    }

    fun trackItemTapped(itemTag: String) {
        analyticsSender.send(
            DeliveryEvents.ItemTagClickedEvent(itemTag)
        )
    }

    fun trackPaymentResult(success: Boolean, bundle: Bundle, tariffName: String, isSavedCard: Boolean) {
        // Exactly one event is built, either success or failure, and it is sent once at the end.
        val event: AnalyticsEvent = if (success) {
            // Missing bundle keys fall back to -1 and -1.0 instead of throwing. An absent order id
            // therefore reaches the event as -1.
            val orderId = bundle.getInt("payment_order_id", -1)
            val totalPrice = bundle.getDouble("payment_total_price", -1.0)

            // The payment method is fixed to DebitCard and the wallet amount to 0.0, whatever the
            // bundle holds. The isSavedCard flag fills the gift field.
            DeliveryEvents.PaymentCompletedEvent(
                paymentMethod = PaymentType.DebitCard,
                gift = isSavedCard,
                orderId = orderId,
                walletAmount = 0.0,
                tariffName = tariffName,
                priceTotal = totalPrice
            )
        } else {
            // On failure the bundle and tariff name are not read.
            DeliveryEvents.PaymentFailedEvent(
                message = "",
                paymentMethod = PaymentType.DebitCard,
            )
        }

        analyticsSender.send(event)
    }

    fun trackDeliveryPhoneContactAdded() {
        analyticsSender.send(
            DeliveryEvents.PhoneContactAddedEvent(
                AnalyticsConstants.Events.DeliveryPhoneContactAdded.Params.AddressType.DELIVERY
            )
        )
    }

    fun trackPickupPhoneContactAdded() {
        analyticsSender.send(
            DeliveryEvents.PhoneContactAddedEvent(
                AnalyticsConstants.Events.DeliveryPhoneContactAdded.Params.AddressType.PICKUP
            )
        )
    }

    fun trackRecipientInfoButton() {
        // A null user id is replaced so the event is still sent. The recipient and sender methods
        // differ only in the typeOfUser constant.
        analyticsSender.send(
            DeliveryEvents.UserInfoButtonEvent(
                userId = userStore.userId ?: "",
                typeOfUser = AnalyticsConstants.Events.DeliveryUserInfoButton.Params.TypeOfUser.RECIPIENT
            )
        )
    }

    fun trackSenderInfoButton() {
        analyticsSender.send(
            DeliveryEvents.UserInfoButtonEvent(
                userId = userStore.userId ?: "",
                typeOfUser = AnalyticsConstants.Events.DeliveryUserInfoButton.Params.TypeOfUser.SENDER
            )
        )
    }

}
