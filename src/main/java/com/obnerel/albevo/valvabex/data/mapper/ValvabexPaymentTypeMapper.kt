/*
 * Turns backend payment info into the domain's allowed payment options and turns domain payment
 * types back into numeric codes. mapPaymentList is the main path: it builds AllowedPaymentTypes,
 * giving each option an allowed flag plus a restriction reason decoded from a numeric limit by
 * mapRestrictionReason. For Google Pay, resolveGooglePayFeatureData reads the feature toggle for
 * the current PaymentFlow. createGooglePayPayment then builds the payment or returns null, and
 * mapPaymentList keeps it only if googlePayClient reports readiness. mapThreeDSType and
 * mapPaymentTypeCode stand alone and share nothing with that path.
 */
package com.obnerel.albevo.valvabex.data.mapper

import logging.ErrorLogger
import app.payment.CodeLabel
import app.payment.GooglePayConfig
import app.payment.PaymentInfo
import app.featureflags3.GooglePayDeliveryOrderFlowState
import app.featureflags3.GooglePayMainOrderFlowState
import app.featureflags3.GooglePaySelsaNiaFlowState
import app.featureflags3.GooglePayWalletTopUpFlowState
import app.featureflags3.OoredooPaymentMethodState
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.AllowedPaymentTypes
import com.obnerel.albevo.core.payment.domain.entity.GooglePayPayment
import com.obnerel.albevo.core.payment.domain.entity.PaymentFlow
import com.obnerel.albevo.core.payment.domain.entity.PaymentRestrictionReasonType
import com.obnerel.albevo.core.payment.domain.entity.PaymentTypeState
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.albevo.core.google_pay.GooglePayClient
import com.albevo.core.google_pay.model.GooglePayAllowedData
import com.albevo.core.google_pay.model.GooglePayGateway
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature

/**
 * Holds no mutable state of its own. Results depend on the arguments, toggle values read at call
 * time, and the Google Pay client's answer.
 */
class ValvabexPaymentTypeMapper(
    private val featureManager: FeatureManager,
    private val googlePayClient: GooglePayClient,
) {

    /**
     * Any id outside 1–5, including 0 or a negative value, yields null, meaning no restriction.
     * Callers convert the limit with toInt first, so a limit of 2 maps to AMOUNT_IS_EXCEEDED.
     */
    private fun mapRestrictionReason(restrictionReasonId: Int) = when (restrictionReasonId) {
        1 -> PaymentRestrictionReasonType.PAYMENT_METHOD_IS_FORBIDDEN
        2 -> PaymentRestrictionReasonType.AMOUNT_IS_EXCEEDED
        3 -> PaymentRestrictionReasonType.AMOUNT_FOR_CATEGORY_IS_EXCEEDED
        4 -> PaymentRestrictionReasonType.COUNTRY_CODE_IS_FORBIDDEN
        5 -> PaymentRestrictionReasonType.PARAMETER_MISSING
        else -> null
    }

    /**
     * Each flow reads its own toggle type but copies the same three properties into
     * GooglePayFeature, so createGooglePayPayment handles every flow alike. Because this when has
     * no else branch, a new PaymentFlow value needs a branch here.
     */
    private fun resolveGooglePayFeatureData(flow: PaymentFlow) = when (flow) {
        PaymentFlow.MAIN -> featureManager.getFeature<GooglePayMainOrderFlowState>()
            .let { GooglePayFeature(isEnabled = it.isEnabled(), it.gateway, it.gatewayMerchantId) }
        PaymentFlow.DELIVERY -> featureManager.getFeature<GooglePayDeliveryOrderFlowState>()
            .let { GooglePayFeature(isEnabled = it.isEnabled(), it.gateway, it.gatewayMerchantId) }
        PaymentFlow.WALLET -> featureManager.getFeature<GooglePayWalletTopUpFlowState>()
            .let { GooglePayFeature(isEnabled = it.isEnabled(), it.gateway, it.gatewayMerchantId) }
        PaymentFlow.TIPS_AFTER_DELIVERY -> featureManager.getFeature<GooglePaySelsaNiaFlowState>()
            .let { GooglePayFeature(isEnabled = it.isEnabled(), it.gateway, it.gatewayMerchantId) }
    }

    /**
     * Returns null instead of a disabled object, so the caller can drop Google Pay entirely. The
     * restriction reason passes through unchanged.
     */
    fun createGooglePayPayment(
        valvabexGooglePayDetails: GooglePayConfig,
        paymentFlow: PaymentFlow,
        amountLimitRestrictionReason: PaymentRestrictionReasonType?,
    ): GooglePayPayment? {
        val googlePayFeature = resolveGooglePayFeatureData(paymentFlow)

        // The toggle is checked before the config, so a disabled toggle returns early and logs
        // only that reason.
        if (!googlePayFeature.isEnabled) {
            ErrorLogger.errorLog("Google Pay is disabled because it's disabled in feature toggle")
            return null
        }
        if (valvabexGooglePayDetails.isBillingAddressRequired.not()) {
            ErrorLogger.errorLog("Google Pay is disabled because it's disabled in DTO")
            return null
        }

        // Missing auth methods or card networks become empty lists rather than failing the build.
        return GooglePayPayment(
            allowedData = GooglePayAllowedData.create(
                allowedAuthMethods = valvabexGooglePayDetails.allowedAuthMethods ?: emptyList(),
                allowedCardNetworks = valvabexGooglePayDetails.allowedCardNetworks ?: emptyList(),
            ),
            restrictionReasonType = amountLimitRestrictionReason,
            gateway = GooglePayGateway(googlePayFeature.gateway, googlePayFeature.gatewayMerchantId),
        )
    }

    /**
     * Every limit lookup is null-safe: a missing limits object, limit entry or limit value leaves
     * that option's restriction reason null.
     */
    internal suspend fun mapPaymentList(paymentInfo: PaymentInfo, flow: PaymentFlow) =
        AllowedPaymentTypes(
            cash = PaymentTypeState(
                paymentInfo.isCardEnabled,
                paymentInfo.limits?.cardLimit?.limit?.let { mapRestrictionReason(it.toInt()) }
            ),
            debitCard = PaymentTypeState(
                paymentInfo.isCashEnabled,
                paymentInfo.limits?.cashLimit?.limit?.let { mapRestrictionReason(it.toInt()) }
            ),
            creditCard = PaymentTypeState(
                paymentInfo.isWalletEnabled,
                paymentInfo.limits?.walletLimit?.limit?.let { mapRestrictionReason(it.toInt()) }
            ),
            ooredoo = PaymentTypeState(
                isAllowed = featureManager.getFeature<OoredooPaymentMethodState>().isEnabled && paymentInfo.isTestMode,
                paymentInfo.limits?.saveCardLimit?.limit?.let { mapRestrictionReason(it.toInt()) }
            ),
            // Google Pay is offered only when the client reports it ready for the allowed data
            googlePayPayment = createGooglePayPayment(
                paymentInfo.googlePay,
                flow,
                paymentInfo.limits?.creditLimit?.limit?.let { mapRestrictionReason(it.toInt()) },
            ).takeIf {
                // The null check comes first, so the client is queried only for a payment that was
                // actually built. Otherwise takeIf yields null.
                it != null && googlePayClient.isGooglePayReady(it.allowedData)
            },
            albevo = PaymentTypeState(
                paymentInfo.isSaveCardEnabled,
                paymentInfo.limits?.testLimit?.limit?.let { mapRestrictionReason(it.toInt()) }
            ),
            balance = when (flow) {
                // Only the MAIN flow carries paymentInfo.amountLimit as its balance. The other
                // three flows always report 0.00.
                PaymentFlow.MAIN -> paymentInfo.amountLimit
                PaymentFlow.DELIVERY -> 0.00
                PaymentFlow.WALLET -> 0.00
                PaymentFlow.TIPS_AFTER_DELIVERY -> 0.00
            },
            allowCashSplitPayment = false,
            valvabexPaymentPermissionStatuses = paymentInfo.currencyCode
        )

    /**
     * The label is tried before the code, so when both are present the result is ByUrl. A null
     * argument, or both fields null, gives null.
     */
    fun mapThreeDSType(threeDSData: CodeLabel?): ThreeDSType? {
        val threedsUrl = threeDSData?.label
        val threedsHtml = threeDSData?.code

        return when {
            threedsUrl != null -> ThreeDSType.ByUrl(url = threedsUrl)
            threedsHtml != null -> ThreeDSType.ByHTML(html = threedsHtml)
            else -> null
        }
    }

    /**
     * The codes are not contiguous: 2, 5 and 7 are never produced, and None maps to -1. The when
     * must cover every PaymentType subtype to compile.
     */
    fun mapPaymentTypeCode(paymentType: PaymentType): Int {
        return when (paymentType) {
            is PaymentType.Cash -> 0
            is PaymentType.CreditCard -> 1
            is PaymentType.DebitCard -> 3
            is PaymentType.AlbevoWallet -> 4
            is PaymentType.GooglePay -> 6
            is PaymentType.Ooredoo -> 8
            is PaymentType.None -> -1
        }
    }

    /**
     * Flattens the per-flow toggle states into one shape read by createGooglePayPayment.
     */
    private class GooglePayFeature(
        val isEnabled: Boolean,
        val gateway: String,
        val gatewayMerchantId: String,
    )
}
