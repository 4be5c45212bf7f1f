/*
 * Turns one StatusResponse of DeliveryDetails into one OrderHeaderData. Package info supplies the
 * name, image, description and status; the two addresses map field by field; payment properties
 * become payment rows; and order detail properties become status detail rows. The class keeps no
 * state beyond a constant list, so one instance can map any number of responses. The helpers are
 * extensions on nullable receivers, so a missing section gives defaults instead of throwing.
 */
package app.order.mapping

import app.order.response.AddressDto
import app.order.response.DeliveryDetails
import app.order.response.OrderResponse
import app.order.response.PropertyEntry
import app.response.StatusResponse
import com.albevo.order.domain.entity.OrderInformation
import com.calleria.utils.exceptions.BackendException
import com.calleria.utils.exceptions.MappingException
import order.ui.item.OrderHeaderData

/**
 * Maps a courier (snoosend) delivery order of api/v2/delivery/orders/{id} to the header of the order
 * information screen. Only "SUCCESS" with data maps; "ERROR" throws the backend message, anything else
 * a MappingException. Missing texts become empty strings and missing lists empty lists.
 */
class OrderSettingsProvider {

    /**
     * The status is checked before any field is read, so a failing answer never produces a partial
     * header.
     */
    fun toOrderHeaderData(response: StatusResponse<DeliveryDetails>): OrderHeaderData {
        val details = when (response.status) {
            "SUCCESS" -> response.data ?: throw MappingException(response.toString(), "data")
            "ERROR" -> throw BackendException(response.message)
            else -> throw MappingException(response.toString(), "status")
        }
        // Read once because payment items, the total and the method all come from it; it may be
        // null, and each use handles that.
        val paymentDetails = details.paymentDetails
        return OrderHeaderData(
            packageName = details.packageInfo?.name.orEmpty(),
            headerImageUrl = details.packageInfo?.headerImageUrl.orEmpty(),
            packageDescription = details.packageInfo?.itemDescription.orEmpty(),
            orderStatus = OrderInformation.Status(
                details.packageInfo?.currentStatus.orEmpty(),
                if (details.packageInfo?.status in WARNING_STATUS_IDS) OrderInformation.Status.Style.WARNING else OrderInformation.Status.Style.DEFAULT
            ),
            pickupAddress = details.pickupAddress.toOrderAddress(),
            deliveryAddress = details.deliveryAddress.toOrderAddress(),
            paymentItems = paymentDetails?.properties.orEmpty().map {
                // Only a property typed "Cashback" is styled CASHBACK; any other type, null
                // included, is DEFAULT.
                OrderInformation.Payment(
                    it.name.orEmpty(),
                    it.value.orEmpty(),
                    if (it.type == "Cashback") OrderInformation.Payment.Style.CASHBACK else OrderInformation.Payment.Style.DEFAULT
                )
            },
            paidTotal = paymentDetails?.paidTotalPrice.orEmpty(),
            paymentMethod = paymentDetails.toPaymentMethod(),
            orderStatusDetails = details.orderDetailsInfo?.properties.orEmpty().map { it.toStatusDetails() }
        )
    }

    /**
     * A null address gives an OrderAddress of three nulls, not empty strings, unlike the text
     * fields of the header.
     */
    private fun AddressDto?.toOrderAddress() = OrderInformation.OrderAddress(
        label = this?.label,
        address = this?.address,
        details = this?.apartmentInfo
    )

    /**
     * The payment method codes as OrderInformationMapper reads them for the same field.
     */
    private fun OrderResponse.PaymentDetails?.toPaymentMethod(): OrderInformation.OrderPaymentMethod {
        val info = this?.paymentMethodAdditionalInfo.orEmpty()
        // A null PaymentDetails or null paymentMethod falls to the else branch and yields
        // OrderPaymentMethodOne with empty info.
        return when (this?.paymentMethod) {
            // Codes do not match the class with the same number: 4 gives OrderPaymentMethodFive
            // and 1 gives Four, while any code outside 1 to 7, such as 0, gives One.
            4 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodFive(info)
            2 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodThree(info)
            5 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodSix(info)
            3 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodTwo(info)
            1 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodFour(info)
            6 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodSeven(info)
            7 -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodEight(info)
            else -> OrderInformation.OrderPaymentMethod.OrderPaymentMethodOne(info)
        }
    }

    /**
     * Only the exact type "Copyable" gives COPYABLE; the match is case-sensitive, so "copyable" is
     * DEFAULT.
     */
    private fun PropertyEntry.toStatusDetails() = OrderInformation.StatusDetails(
        name.orEmpty(),
        value.orEmpty(),
        if (type == "Copyable") OrderInformation.StatusDetails.Style.COPYABLE else OrderInformation.StatusDetails.Style.DEFAULT
    )

    companion object {
        // A status of 10 selects WARNING; a null status is not in the list, so it stays DEFAULT.
        private val WARNING_STATUS_IDS = listOf(9, 10, 11, 12)
    }
}
