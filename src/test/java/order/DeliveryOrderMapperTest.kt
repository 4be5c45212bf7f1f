package order

import com.calleria.feature_delivery.domain.entity.AddressWithDetails
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.feature_delivery.presentation.model.LocationSource
import com.calleria.wallet.domain.entity.PaymentType
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import ordering.PageContent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ordering.DeliveryOrderData as SubmittedOrder

/**
 * The delivery checkout's order request and result: the payment type goes as its API value with
 * the card id only for a credit card, the voucher's code as the promo code, the location source as
 * its API string, a Google Pay token as given; a 3-D Secure page comes back as the verification to show, no order as null.
 */
class DeliveryOrderMapperTest {
    private fun address(name: String) = AddressWithDetails(
        DeliveryLocation("street $name", 25.3, 51.5, LocationSource.MY_LOCATIONS), name, "5550$name", null, "1"
    )

    private val request = CheckoutRequest(
        pickupLocation = address("1"),
        dropoffLocation = address("2"),
        orderDescription = "keys",
        tariffId = 4,
        voucher = DeliveryVoucher("SAVE5"),
        isGift = true,
        scheduledTime = null,
    )

    @Test
    fun creditCardSendsItsIdAndOtherTypesSendNone() {
        val card = DeliveryOrderMapper.toCreateOrderData(request.copy(paymentType = PaymentType.CreditCard(77, "4242", 0)))
        assertEquals("credit_card", card.paymentType)
        assertEquals(77, card.cardId)
        assertEquals("SAVE5", card.promoCode)
        assertEquals("my_locations", card.pickupAddress.address.source)
        assertEquals("2", card.dropOffAddress.customerName)

        val cash = DeliveryOrderMapper.toCreateOrderData(request.copy(paymentType = PaymentType.Cash))
        assertEquals("cash", cash.paymentType)
        assertEquals(0, cash.cardId)
        assertNull(cash.googlePayPaymentToken)

        val googlePay = DeliveryOrderMapper.toCreateOrderData(request.copy(googlePayPaymentToken = "tok"))
        assertEquals("tok", googlePay.googlePayPaymentToken)
    }

    @Test
    fun threeDsPageBecomesTheVerificationAndNoOrderGivesNull() {
        val order = DeliveryOrderMapper.toDeliveryOrderData(SubmittedOrder(9, null, "hash", PageContent.UrlContent("https://pay")))!!
        assertEquals(9, order.id)
        assertTrue(order.threeDsVerification is ThreeDSType.ByUrl)
        assertEquals("https://pay", (order.threeDsVerification as ThreeDSType.ByUrl).url)
        assertNull(DeliveryOrderMapper.toDeliveryOrderData(null))
    }
}
