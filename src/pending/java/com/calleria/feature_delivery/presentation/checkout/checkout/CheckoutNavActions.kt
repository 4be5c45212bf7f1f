package com.calleria.feature_delivery.presentation.checkout.checkout

import android.os.Bundle
import androidx.navigation.NavDirections
import com.calleria.feature_delivery.R
import com.calleria.ui.screen.transaction_status.TransactionStatusBehavior
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.core.checkout.presentation.payment.PaymentWebViewLauncher

/**
 * The delivery checkout sheet's navigation actions (delivery_graph, from deliveryCheckoutFragment);
 * each bundle key is the argument name its destination's Args class reads.
 */
class CheckoutNavActions private constructor() {

    private data class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object factory {

        fun toPaymentVerificationNav(threeDSData: ThreeDSType, orderId: Int = -1): NavDirections =
            Action(R.id.action_deliveryCheckoutFragment_to_paymentVerification, Bundle().apply {
                putParcelable("threeDSType", threeDSData)
                putInt("orderId", orderId)
            })

        fun toTransactionStatus(behavior: TransactionStatusBehavior): NavDirections =
            Action(R.id.action_deliveryCheckoutFragment_to_transactionStatus, Bundle().apply {
                putParcelable("behavior", behavior)
            })

        /** The tracking page of the created order (its tracking hash); a new order closes the flow's activity. */
        fun toOrderTrackingFragment(orderId: String, isNewOrder: Boolean): NavDirections =
            Action(R.id.action_deliveryCheckoutFragment_to_orderTrackingFragment, Bundle().apply {
                putString("trackingHash", orderId)
                putBoolean("finishActivity", isNewOrder)
            })

        fun toSelectPaymentType(
            currentPaymentType: PaymentType,
            paymentTypes: AllowedPaymentTypes?,
            merchantId: Int,
            deliveryType: DeliveryType?,
            isFromMainFlow: Boolean,
        ): NavDirections = Action(R.id.action_deliveryCheckoutFragment_to_selectPaymentType, Bundle().apply {
            putParcelable("currentPaymentType", currentPaymentType)
            putParcelable("allowedPaymentTypes", paymentTypes)
            putInt("merchantId", merchantId)
            putParcelable("deliveryType", deliveryType)
            putBoolean("isFromMainFlow", isFromMainFlow)
        })

        /** The tips-off variant opens the same payment type screen. */
        fun toSelectPaymentTypeV1(
            currentPaymentType: PaymentType,
            paymentTypes: AllowedPaymentTypes?,
            merchantId: Int,
            deliveryType: DeliveryType?,
            isFromMainFlow: Boolean,
        ): NavDirections = toSelectPaymentType(currentPaymentType, paymentTypes, merchantId, deliveryType, isFromMainFlow)

        fun toPaymentWebPage(launcher: PaymentWebViewLauncher): NavDirections =
            Action(R.id.action_deliveryCheckoutFragment_to_paymentWebView, Bundle().apply {
                putParcelable("launcher", launcher)
            })

        fun toCustomTipBottomSheet(maxTipLimit: Int, tipValue: Int): NavDirections =
            Action(R.id.action_deliveryCheckoutFragment_to_customTipBottomSheet, Bundle().apply {
                putInt("maxAmount", maxTipLimit)
                putInt("currentValue", tipValue)
            })
    }
}
