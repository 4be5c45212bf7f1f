/*
 * Models a checkout payment response decoded with kotlinx.serialization, with every JSON key set
 * by SerialName and every field nullable. It also implements ValvabexData by forwarding the
 * interface properties to the decoded fields, so ValvabexData readers get this payment's data
 * without a mapping step.
 */
package checkout.data.entity

import app.valvabex.changes2.ValvabexChangesDescriptionDto
import app.valvabex.deliveryoption.DeliveryOptionsInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvabex.dto.ValvabexData
import valvabex.dto.ValvabexEstimationDto
import valvabex.dto.SubCartDto
import valvabex.infomessage.InfoMessageDto
import voucher.dto.ValvabexVoucherInfoDto

/**
 * No property has a default, so with default Json settings a missing key fails decoding, while an
 * explicit null is accepted.
 */
@Serializable
@SerialName("com.example.shop.kotlinmultiplatformsharedmodule.checkout.data.entity.ValvabexPaymentDto")
data class ValvabexPaymentDto(
    @SerialName("cart_id")
    val cartId: String?,
    @SerialName("delivery_options_info")
    val deliveryOptionsInfo: DeliveryOptionsInfoDto?,
    @SerialName("cart_estimation")
    val cartEstimation: ValvabexEstimationDto?,
    @SerialName("sub_carts")
    val subCarts: List<SubCartDto>?,
    @SerialName("cart_changes_description")
    val cartChangesDescription: ValvabexChangesDescriptionDto?,
    @SerialName("voucher_info")
    val voucherInfo: ValvabexVoucherInfoDto?,
    @SerialName("info_message")
    val infoMessage: InfoMessageDto?,
    @SerialName("total_price")
    val totalPrice: Double?,
    @SerialName("orders")
    val orders: List<ValvabexSubCartOrderInfoDto>?,
    @SerialName("three_ds_verification")
    val threeDsVerification: ValvabexThreeDsVerificationDto?,
    @SerialName("payment_url")
    val paymentUrl: String?,
) : ValvabexData {
    /**
     * Each override is a getter with no backing field, so it returns the current constructor
     * property, null included.
     */
    override val estimation: ValvabexEstimationDto?
        get() = cartEstimation
    override val items: List<SubCartDto>?
        get() = subCarts
    override val delivery: DeliveryOptionsInfoDto?
        get() = deliveryOptionsInfo
    override val promo: InfoMessageDto?
        get() = infoMessage
    /**
     * location is backed by voucherInfo and discount by cartChangesDescription, so readers of
     * ValvabexData get these values under those names.
     */
    override val location: ValvabexVoucherInfoDto?
        get() = voucherInfo
    override val discount: ValvabexChangesDescriptionDto?
        get() = cartChangesDescription
    /**
     * selectedOptionId returns the cart id, not a delivery option id.
     */
    override val selectedOptionId: String?
        get() = cartId
}
