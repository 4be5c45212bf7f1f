package order

import app.delivery.order.DeliveryOrderData
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.calleria.wallet.domain.entity.PaymentType
import com.calleria.feature_delivery.domain.entity.AddressWithDetails
import ordering.CreateOrderData
import ordering.DeliveryLocation
import ordering.PageContent
import ordering.DeliveryOrderData as SubmittedOrder

/** Between the checkout screen's request/result and the shared module's order calls. */
object DeliveryOrderMapper {

    /** The payment type goes as its API value; only a credit card carries a card id (else 0); a Google Pay token goes as given. */
    fun toCreateOrderData(request: CheckoutRequest) = CreateOrderData(
        paymentType = request.paymentType.getApiValue(),
        pickupAddress = request.pickupLocation.toOrderAddress(),
        dropOffAddress = request.dropoffLocation.toOrderAddress(),
        orderDescription = request.orderDescription,
        googlePayPaymentToken = request.googlePayPaymentToken,
        tariffId = request.tariffId,
        promoCode = request.promoCode,
        cardId = (request.paymentType as? PaymentType.CreditCard)?.id ?: 0,
        isGift = request.isGift,
        orderTipsAmount = request.orderTipsAmount.toDouble(),
        useWallet = request.useWallet,
        walletPaymentAmount = request.walletPaymentAmount,
        otherPaymentAmount = request.otherPaymentAmount,
        scheduledAt = request.scheduledTime
    )

    /** No created order (null) gives null; a 3-D Secure page becomes the verification to show. */
    fun toDeliveryOrderData(order: SubmittedOrder?): DeliveryOrderData? = order?.let {
        DeliveryOrderData(
            id = it.id,
            paymentUrl = it.paymentUrl,
            trackingHash = it.trackingHash,
            threeDsVerification = when (val page = it.threeDsVerification) {
                is PageContent.HtmlContent -> ThreeDSType.ByHTML(page.html)
                is PageContent.UrlContent -> ThreeDSType.ByUrl(page.url)
                null -> null
            }
        )
    }

    /** The location source goes as its API string. */
    private fun AddressWithDetails.toOrderAddress() = ordering.AddressWithDetails(
        DeliveryLocation(address.address, address.latitude, address.longitude, address.source.source),
        customerName, phoneNumber, notes, flatNum
    )
}
