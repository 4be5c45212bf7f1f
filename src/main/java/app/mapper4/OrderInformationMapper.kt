/*
 * Turns a backend order response envelope into the app's OrderPackage model. unwrapResponse checks
 * the envelope status and either yields the payload or throws. mapResponse then passes the payload
 * to buildOrderInformation, which reads nested, nullable DTOs through small extension converters
 * for payments, payment method, status style and status details. Missing DTO parts become empty
 * strings, empty lists or default styles rather than errors. Unexpected envelopes are sent to the
 * injected reporter before the exception is thrown.
 */
package app.mapper4

import app.cart.model.OrderPackage
import app.cart.model.PaymentMethod
import app.cart.model.SavedAddress
import app.order.snoosend.BaseResponseWrapper
import app.order.snoosend.NameValueType
import app.order.snoosend.PaymentDetailsDto
import app.order.snoosend.PaymentDetailsPropertyDto
import app.order.snoosend.SnoosendDataDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Payment
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Status
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.StatusDetails

class OrderInformationMapper(private val nonFatalErrorLogger: ErrorReporter) {
    /**
     * Status matching is exact and case-sensitive. "SUCCESS" with data returns the data. "SUCCESS"
     * without data, or any other status such as "PENDING", is reported and then thrown as
     * IllegalArgumentException. "ERROR" throws BackendException with the server message and is not
     * reported.
     */
    fun <T : Any> unwrapResponse(response: BaseResponseWrapper<T>): T = when (response.status) {
        "SUCCESS" -> response.data ?: IllegalArgumentException("Response has no data")
            .also { nonFatalErrorLogger.report(it) }
            .let { throw it }
        "ERROR" -> throw BackendException(response.message)
        else -> IllegalArgumentException("Response has unsupported status: ${response.status}")
            .also { nonFatalErrorLogger.report(it) }
            .let { throw it }
    }

    /**
     * Exceptions from unwrapResponse reach the caller unchanged; on success the payload goes
     * through buildOrderInformation.
     */
    fun mapResponse(dto: BaseResponseWrapper<SnoosendDataDto>): OrderPackage =
        unwrapResponse(dto)?.buildOrderInformation() ?: throw MappingException(dto.toString(), "data")

    /**
     * A null packageInfo yields an empty name, image URL, description and status text, with
     * Status.Style.DEFAULT.
     */
    private fun SnoosendDataDto.buildOrderInformation(): OrderPackage {
        val packageName = packageInfo?.name ?: ""
        val headerImageUrl = packageInfo?.headerImageUrl ?: ""
        val packageDescription = packageInfo?.itemDescription ?: ""
        val status = Status(
            packageInfo?.currentStatus ?: "",
            packageInfo?.status?.toStatusStyle() ?: Status.Style.DEFAULT
        )
        // Addresses are always built, with empty fields when the DTO has none
        val pickupAddress = SavedAddress(
            label = pickupAddress?.label,
            address = pickupAddress?.address,
            details = pickupAddress?.apartmentInfo
        )
        val deliveryAddress = SavedAddress(
            label = deliveryAddress?.label,
            address = deliveryAddress?.address,
            details = deliveryAddress?.apartmentInfo
        )
        // Payment lines keep the DTO order; missing details or properties give an empty list and
        // an empty paymentTotalPaid.
        val payments = paymentDetails?.properties?.map { it.toPayment() } ?: emptyList()
        val paymentTotalPaid = paymentDetails?.paidTotalPrice ?: ""
        // Called on the nullable DTO itself, so a missing paymentDetails still yields a
        // PaymentMethod.
        val paidByMethod = paymentDetails.toPaymentMethod()
        val statusDetails =
            orderDetailsInfo?.properties?.map { it.toStatusDetails() }
                ?: emptyList()

        return OrderPackage(
            packageName = packageName,
            headerImageUrl = headerImageUrl,
            packageDescription = packageDescription,
            status,
            pickupAddress = pickupAddress,
            deliveryAddress = deliveryAddress,
            payments,
            paymentTotalPaid,
            paidByMethod,
            statusDetails
        )
    }

    /**
     * Only an exact "Cashback" type gets the cashback style; "cashback" or null stays DEFAULT.
     */
    private fun PaymentDetailsPropertyDto.toPayment() = Payment(
        name = name.orEmpty(),
        value ?: "",
        style = (if (type == "Cashback") Payment.Style.CASHBACK else Payment.Style.DEFAULT)
    )

    // Maps the backend payment method code to its type, carrying the method info text
    private fun PaymentDetailsDto?.toPaymentMethod(): PaymentMethod {
        val hint = this?.paymentMethodInfo ?: ""
        // A null DTO, a null code or any code outside 1 to 7, such as 8, gives Other. A null DTO
        // also gives an empty hint.
        return when (this?.paymentMethod) {
            1 -> PaymentMethod.Code1(hint)
            2 -> PaymentMethod.Code2(hint)
            3 -> PaymentMethod.Code3(hint)
            4 -> PaymentMethod.Code4(hint)
            5 -> PaymentMethod.Code5(hint)
            6 -> PaymentMethod.Code6(hint)
            7 -> PaymentMethod.Code7(hint)
            else -> PaymentMethod.Other(hint)
        }
    }

    /**
     * For example, status 10 is in warningStatusCodes and gives WARNING, while 8 or 13 give
     * DEFAULT.
     */
    private fun Int?.toStatusStyle() =
        if (this in warningStatusCodes) Status.Style.WARNING else Status.Style.DEFAULT

    /**
     * Only an exact "Copyable" type gets COPYABLE; a null name or value becomes an empty string.
     */
    private fun NameValueType.toStatusDetails() = StatusDetails(
        name.orEmpty(),
        value = value ?: "",
        style = (if (type == "Copyable") StatusDetails.Style.COPYABLE else StatusDetails.Style.DEFAULT)
    )

    companion object {
        // Status codes shown with the warning style
        private val warningStatusCodes = listOf(9, 10, 11, 12)
    }
}
