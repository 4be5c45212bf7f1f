/*
 * Converts checkout data between the app's order types and the shared checkout module's types.
 * mapAddOrderData turns an outgoing AddOrderData into KmmAddOrderData, and mapOrderResult turns a
 * returned Tag into a ThreeDSRequest. Each private helper translates one value variant by variant
 * in a when expression, so the public methods only forward fields and call a helper where the
 * types differ. The class holds no state, so one instance can serve any number of calls.
 */
package checkout.order.mapping

import app.cart.OptionRef
import app.order.dto.NonNullString
import checkout.order.ItemKey
import checkout.order.KmmAddOrderData
import checkout.order.Tag
import checkout.order.TextValue
import com.calleria.wallet.domain.entity.PaymentType as WalletPaymentType
import com.obnerel.albevo.core.payment.domain.entity.ThreeDSType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.domain.entity.GooglePayAllowedData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.domain.entity.GooglePayGateway
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkout.domain.entity.PaymentType
import order.AddOrderData
import order.ThreeDSRequest
import ordering.PageContent

internal class CheckoutOrderMapper {
    /**
     * Passes optionRefId and optionRefValue to ItemKey by position, so their order has to follow
     * ItemKey's parameter order.
     */
    private fun mapCoordinates(taldeTecCarData: OptionRef): ItemKey {
        return ItemKey(taldeTecCarData.optionRefId, taldeTecCarData.optionRefValue)
    }

    /**
     * DefaultedText becomes DefaultString and NullableText becomes FallbackString, and each keeps
     * the same value; as a when expression it stops compiling if TextValue gains a variant without
     * a branch.
     */
    private fun mapOrderStatus(status: TextValue): NonNullString = when (status) {
        is TextValue.DefaultedText -> NonNullString.DefaultString(status.value)
        is TextValue.NullableText -> NonNullString.FallbackString(status.value)
    }

    /**
     * Object variants map to the target objects of the same name; CreditCard takes its label from
     * labelRef, GooglePay rebuilds its gateway and allowed data field by field in the shared
     * module's types, and Ooredoo keeps only the phone number.
     */
    private fun mapPaymentType(paymentType: WalletPaymentType): PaymentType {
        return when (paymentType) {
            WalletPaymentType.Cash -> PaymentType.Cash
            WalletPaymentType.DebitCard -> PaymentType.DebitCard
            WalletPaymentType.None -> PaymentType.None
            WalletPaymentType.AlbevoWallet -> PaymentType.AlbevoWallet
            is WalletPaymentType.CreditCard -> PaymentType.CreditCard(
                id = paymentType.id,
                cardNumber = paymentType.cardNumber,
                label = paymentType.labelRef
            )
            is WalletPaymentType.GooglePay -> PaymentType.GooglePay(
                gateway = GooglePayGateway(
                    gatewayMerchantId = paymentType.gateway.gatewayMerchantId,
                    gateway = paymentType.gateway.gateway
                ),
                allowedData = GooglePayAllowedData(
                    tagIds = paymentType.allowedData.tagIds,
                    brands = paymentType.allowedData.brands
                ),
            )
            is WalletPaymentType.Ooredoo -> PaymentType.Ooredoo(
                phoneNumber = paymentType.phoneNumber
            )
        }
    }

    /**
     * HTML pages become ByHTML and URL pages become ByUrl, and each carries its html or url
     * unchanged.
     */
    private fun mapThreeDSType(threeDSType: PageContent): ThreeDSType {
        return when (threeDSType) {
            is PageContent.HtmlContent -> ThreeDSType.ByHTML(threeDSType.html)
            is PageContent.UrlContent -> ThreeDSType.ByUrl(threeDSType.url)
        }
    }

    /**
     * Copies every field one to one except two. paymentType is mapped per variant, and
     * taldeTecCarData stays null when it is absent.
     */
    fun mapAddOrderData(addOrderData: AddOrderData): KmmAddOrderData {
        // Named arguments keep each field matched to its target even if KmmAddOrderData's
        // parameters are reordered.
        return KmmAddOrderData(
            paymentType = mapPaymentType(addOrderData.paymentType),
            googlePayPaymentToken = addOrderData.googlePayPaymentToken,
            deliveryAreaId = addOrderData.deliveryAreaId,
            deliveryPrice = addOrderData.deliveryPrice,
            preorderTip = addOrderData.preorderTip,
            cityId = addOrderData.cityId,
            addressId = addOrderData.addressId,
            address = addOrderData.address,
            merchantId = addOrderData.merchantId,
            comment = addOrderData.comment,
            type = addOrderData.type,
            orderedAt = addOrderData.orderedAt,
            products = addOrderData.products,
            isMpgs = addOrderData.isMpgs,
            useWallet = addOrderData.useWallet,
            walletPaymentAmount = addOrderData.walletPaymentAmount,
            otherPaymentAmount = addOrderData.otherPaymentAmount,
            cutleryOptionsCount = addOrderData.cutleryOptionsCount,
            isCharityIncluded = addOrderData.isCharityIncluded,
            taldeTecCarData = addOrderData.taldeTecCarData?.let { mapCoordinates(it) },
        )
    }

    /**
     * Renames fields on the way out: count becomes orderId and label becomes transactionId, while
     * source and payload go through the helpers and stay null when absent.
     */
    fun mapOrderResult(kmmOrderResult: Tag): ThreeDSRequest {
        return ThreeDSRequest(
            isEnabled = kmmOrderResult.isEnabled,
            orderId = kmmOrderResult.count,
            transactionId = kmmOrderResult.label,
            threeDSType = kmmOrderResult.source?.let { mapThreeDSType(it) },
            orderStatus = kmmOrderResult.payload?.let { mapOrderStatus(it) },
        )
    }
}
