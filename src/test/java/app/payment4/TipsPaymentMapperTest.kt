/*
 * Builds PaymentMapper over a PaymentTypeMapper whose flags come from a TestFeatureManager, maps
 * one Gson-parsed TipsDataDto fixture and checks the resulting options. The last test feeds raw
 * pay responses to ThreeDSMapper instead. Only the googlePayOn flag varies between mappers, so the
 * two map calls of the first test differ in that toggle alone.
 */
package app.payment4

import app.featureflags3.GooglePaySelsaNiaFlowState
import app.featureflags3.OoredooPaymentMethodState
import app.payment.mapper.ThreeDSMapper
import app.payment.model.BaseResponseMPGS
import app.payment.model.PayResponseDto
import app.payment3.PaymentResult
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obnerel.albevo.core.payment.data.mapper.PaymentTypeMapper
import com.obnerel.albevo.core.payment.domain.entity.PaymentRestrictionReasonType
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import deeplink.TestFeatureManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import tips.dto.TipsDataDto

/**
 * The tip-after-delivery payment options as the server's JSON reaches PaymentMapper: the flow's
 * rules (balance kept, no cash split), toggles over server flags, restriction codes, and the 3DS
 * answer of a card payment.
 */
class TipsPaymentMapperTest {

    private val gson = Gson()

    /**
     * The first flag state is built with both values false, and the test expects that to disallow
     * its payment method even though the JSON enables it. The second state's third argument
     * becomes the gateway merchant id.
     */
    private fun mapper(googlePayOn: Boolean) = PaymentMapper(
        PaymentTypeMapper(
            TestFeatureManager(
                OoredooPaymentMethodState(false, false),
                GooglePaySelsaNiaFlowState(googlePayOn, "gw", "merchant-7"),
            )
        ),
        TipsMapper(),
    )

    /**
     * The default cash argument includes its trailing comma so the object stays valid JSON.
     * Passing an empty string removes the cash key instead of setting it to false.
     */
    private fun dto(cash: String = "\"cash\": true,") = gson.fromJson(
        """{"tips": {"default_tip": 5.0, "max_tip_amount": 50, "tips": [{"amount": 5}, {"amount": -1}]},
            "payments_list": {$cash "credit_card": true, "debit_card": false, "ooredoo": true, "albevo": true,
              "balance": 12.5, "allow_cash_split_payment": true,
              "google_pay": {"is_enabled": true, "allowed_auth_methods": ["PAN_ONLY", "OTHER"],
                             "allowed_card_networks": ["VISA", null, "UNKNOWN"]},
              "payment_methods": {"CreditCard": {"restriction_reason_type": 2}, "Cash": {"restriction_reason_type": 0}}}}""",
        TipsDataDto::class.java
    )

    @Test
    fun tipsFlowKeepsBalanceDropsCashSplitAndHonoursToggles() {
        val options = mapper(googlePayOn = true).map(dto())
        val types = options.allowedPaymentTypes

        // The balance passes through as 12.5, yet cash split comes out false although the JSON
        // allows it.
        assertEquals(12.5, types.balance, 0.0)
        assertFalse(types.allowCashSplitPayment)
        assertFalse("ooredoo toggle is off", types.ooredoo.isAllowed)
        // Restriction code 2 is expected as AMOUNT_IS_EXCEEDED, while code 0 gives no reason at
        // all.
        assertEquals(PaymentRestrictionReasonType.AMOUNT_IS_EXCEEDED, types.creditCard.restrictionReasonType)
        assertNull(types.cash.restrictionReasonType)
        val googlePay = types.googlePayPayment!!
        assertEquals("merchant-7", googlePay.gateway.gatewayMerchantId)
        // Unknown and null entries are dropped: OTHER leaves one auth method, and of VISA, null
        // and UNKNOWN only VISA remains.
        assertEquals(listOf("PAN_ONLY"), googlePay.allowedData.allowedAuthMethods)
        assertEquals(listOf("VISA"), googlePay.allowedData.allowedCardNetworks)
        // Of the tips 5 and -1, only the -1 entry is marked custom.
        assertEquals(listOf(false, true), options.tipsResult.tips.map { it.isCustom })

        assertNull(mapper(googlePayOn = false).map(dto()).allowedPaymentTypes.googlePayPayment)
    }

    @Test(expected = MappingException::class)
    fun missingCashFlagIsAMalformedResponse() {
        mapper(googlePayOn = true).map(dto(cash = ""))
    }

    @Test
    fun threeDSChallengeWinsOverTheErrorCode() {
        // The anonymous TypeToken subclass keeps the PayResponseDto type argument, which erasure
        // would otherwise hide from Gson.
        val type = object : TypeToken<BaseResponseMPGS<PayResponseDto>>() {}.type
        fun pay(json: String): PaymentResult =
            ThreeDSMapper().toPaymentResult(gson.fromJson(json, type))

        // Error 1 with a verification URL still yields a challenge. With no URL the error becomes
        // a Failure whose redirectUrl holds the message, and error 0 is a Success.
        val challenge = pay("""{"error": 1, "result": {"three_ds_verification": {"verification_url": "https://bank/3ds"}}}""")
        assertEquals("https://bank/3ds", ((challenge as PaymentResult.ThreeDSChallenge).type as ThreeDSType.ByUrl).url)
        val failure = pay("""{"error": 1, "message": "declined", "result": {}}""")
        assertEquals("declined", (failure as PaymentResult.Failure).redirectUrl)
        assertTrue(pay("""{"error": 0, "result": {}}""") is PaymentResult.Success)
    }
}
