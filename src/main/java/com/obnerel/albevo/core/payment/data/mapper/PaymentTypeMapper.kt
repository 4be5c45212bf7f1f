/*
 * Converts a payment-list response into the domain's allowed payment types for one payment flow,
 * combining server values with feature toggles read from the injected FeatureManager.
 * mapAllowedPaymentTypes builds each method's state. When the response carries Google Pay data, it
 * hands that data to mapGooglePayPayment, which picks the flow's toggle through
 * resolveGooglePayFeatureData and returns null unless both that toggle and the response enable
 * Google Pay. Numeric restriction codes become reason types through a private Int extension, and
 * unknown codes become null.
 */
package com.obnerel.albevo.core.payment.data.mapper

import logging.ErrorLogger
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.GooglePayPayment
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow
import com.obnerel.albevo.core.payment.domain.entity.PaymentRestrictionReasonType
import com.obnerel.albevo.core.payment.domain.entity.PaymentTypeState
import com.albevo.core.google_pay.model.GooglePayAllowedData
import com.albevo.core.google_pay.model.GooglePayGateway
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.payment.model.GooglePayPaymentDto
import app.payment.model.PaymentListDto
import app.featureflags3.GooglePayDeliveryOrderFlowState
import app.featureflags3.GooglePayMainOrderFlowState
import app.featureflags3.GooglePaySelsaNiaFlowState
import app.featureflags3.GooglePayWalletTopUpFlowState
import app.featureflags3.OoredooPaymentMethodState

/**
 * The only state is the feature manager, and toggles are read again on every mapping call, so a
 * toggle change affects the next call.
 */
class PaymentTypeMapper(
    private val featureManager: FeatureManager
) {

    /**
     * Cash, credit card, debit card and albevo are required and throw MappingException when
     * absent, while ooredoo defaults to false and googlePay to null.
     */
    fun mapAllowedPaymentTypes(dto: PaymentListDto, paymentFlow: PaymentFlow) : AllowedPaymentTypes =
        AllowedPaymentTypes(
            cash = PaymentTypeState(
                dto.cash ?: throw MappingException(dto.toString(), "cash"),
                dto.paymentMethods?.cash?.restrictionReasonType?.mapRestrictionReason()
            ),
            creditCard = PaymentTypeState(
                dto.creditCard ?: throw MappingException(dto.toString(), "credit_card"),
                dto.paymentMethods?.creditCard?.restrictionReasonType?.mapRestrictionReason()
            ),
            debitCard = PaymentTypeState(
                dto.debitCard ?: throw MappingException(dto.toString(), "debit_card"),
                dto.paymentMethods?.debitCard?.restrictionReasonType?.mapRestrictionReason()
            ),
            // Ooredoo is only offered when its feature toggle is on
            ooredoo = PaymentTypeState(
                featureManager.getFeature<OoredooPaymentMethodState>().isEnabled && (dto.ooredoo ?: false),
                dto.paymentMethods?.ooredoo?.restrictionReasonType?.mapRestrictionReason()
            ),
            googlePayPayment = dto.googlePay?.let { GooglePayPayment2 ->
                mapGooglePayPayment(
                    GooglePayPayment2,
                    paymentFlow,
                    dto.paymentMethods?.googlePay?.restrictionReasonType?.mapRestrictionReason()
                )
            },
            albevo = PaymentTypeState(
                dto.albevo ?: throw MappingException(dto.toString(), "albevo"),
                dto.paymentMethods?.albevoWallet?.restrictionReasonType?.mapRestrictionReason()
            ),
            balance = when (paymentFlow) {
                // The server balance is kept only for MAIN and TIPS_AFTER_DELIVERY; delivery and
                // wallet top-up always get 0.0, whatever the response says.
                PaymentFlow.MAIN -> dto.balance
                PaymentFlow.DELIVERY -> 0.0
                PaymentFlow.WALLET -> 0.0
                PaymentFlow.TIPS_AFTER_DELIVERY -> dto.balance
            },
            allowCashSplitPayment = when (paymentFlow) {
                // Cash split payment can be allowed only in the MAIN flow; every other flow forces
                // false. Because this when has no else branch, adding a PaymentFlow value stops
                // compilation here until it is handled.
                PaymentFlow.MAIN -> dto.allowCashSplitPayment
                PaymentFlow.DELIVERY -> false
                PaymentFlow.WALLET -> false
                PaymentFlow.TIPS_AFTER_DELIVERY -> false
            },
            valvabexPaymentPermissionStatuses = dto.permissionStatusesDto?.toString()
        )

    /**
     * The toggle is checked before the DTO, so when the toggle is off, a response missing
     * is_enabled gives null with a log entry instead of throwing.
     */
    fun mapGooglePayPayment(
        dto: GooglePayPaymentDto,
        paymentFlow: PaymentFlow,
        paymentRestrictionReason: PaymentRestrictionReasonType?
    ): GooglePayPayment? {
        val gatewayData: GooglePayGatewayConfig = resolveGooglePayFeatureData(paymentFlow)
        if (!gatewayData.isEnabled) {
            ErrorLogger.log("Google Pay is disabled because it's disabled in feature toggle")

            return null
        }
        // A null isEnabled throws MappingException, but only once the flow's toggle is on; an
        // explicit false logs and returns null.
        if (!(dto.isEnabled ?: throw MappingException(dto.toString(), "is_enabled"))) {
            ErrorLogger.log("Google Pay is disabled because it's disabled in DTO")

            return null
        }
        // Gateway name and merchant id come from the toggle, not the response. Null entries in the
        // auth-method and card-network lists are dropped, and a missing list becomes empty.
        return GooglePayPayment(
            gateway = GooglePayGateway(gatewayData.gateway, gatewayData.gatewayMerchantId),
            allowedData = GooglePayAllowedData.create(
                allowedAuthMethods = dto.allowedAuthMethods?.filterNotNull() ?: emptyList(),
                allowedCardNetworks = dto.allowedCardNetworks?.filterNotNull() ?: emptyList()
            ),
            restrictionReasonType = paymentRestrictionReason
        )
    }

    /**
     * Each flow reads its own toggle type, so Google Pay can be on for MAIN and off for WALLET at
     * the same time. Tips after delivery reads GooglePaySelsaNiaFlowState.
     */
    private fun resolveGooglePayFeatureData(paymentFlow: PaymentFlow): GooglePayGatewayConfig {
        return when (paymentFlow) {
            PaymentFlow.MAIN -> featureManager.getFeature<GooglePayMainOrderFlowState>()
                .let { GooglePayGatewayConfig(it.isEnabled(), it.gateway, it.gatewayMerchantId) }

            PaymentFlow.DELIVERY -> featureManager.getFeature<GooglePayDeliveryOrderFlowState>()
                .let { GooglePayGatewayConfig(it.isEnabled(), it.gateway, it.gatewayMerchantId) }

            PaymentFlow.WALLET -> featureManager.getFeature<GooglePayWalletTopUpFlowState>()
                .let { GooglePayGatewayConfig(it.isEnabled(), it.gateway, it.gatewayMerchantId) }

            PaymentFlow.TIPS_AFTER_DELIVERY -> featureManager.getFeature<GooglePaySelsaNiaFlowState>()
                .let { GooglePayGatewayConfig(it.isEnabled(), it.gateway, it.gatewayMerchantId) }
        }
    }

    /**
     * Holds the enabled flag, gateway and merchant id copied from whichever flow toggle was read,
     * so mapGooglePayPayment treats all four flows alike.
     */
    private class GooglePayGatewayConfig(val isEnabled: Boolean, val gateway: String, val gatewayMerchantId: String)
}

/**
 * For example, code 2 gives AMOUNT_IS_EXCEEDED, while 0 or 6 give null. That null is the same
 * result as a response that sends no restriction at all.
 */
private fun Int.mapRestrictionReason(): PaymentRestrictionReasonType? =
    when (this) {
        1 -> PaymentRestrictionReasonType.PAYMENT_METHOD_IS_FORBIDDEN
        2 -> PaymentRestrictionReasonType.AMOUNT_IS_EXCEEDED
        3 -> PaymentRestrictionReasonType.AMOUNT_FOR_CATEGORY_IS_EXCEEDED
        4 -> PaymentRestrictionReasonType.COUNTRY_CODE_IS_FORBIDDEN
        5 -> PaymentRestrictionReasonType.PARAMETER_MISSING
        else -> null
    }
