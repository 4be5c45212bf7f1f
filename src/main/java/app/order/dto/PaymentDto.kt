package app.order.dto

import app.payment.model.ThreeDSecureDto
import com.google.gson.annotations.SerializedName

/**
 * The created order in an order_add answer: its id, and the payment page or 3DS step when the
 * payment needs one.
 */
class PaymentDto(
    @SerializedName("id")
    val paymentId: Int?,
    @SerializedName("payment_url")
    val paymentUrl: String?,
    @SerializedName("three_ds_verification")
    val threeDsVerification: ThreeDSecureDto?
)
