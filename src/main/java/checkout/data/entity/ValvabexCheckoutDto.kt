package checkout.data.entity

import app.valvabex.changes2.ValvabexChangesDescriptionDto
import app.valvabex.deliveryoption.DeliveryOptionsInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvabex.dto.ValvabexData as ValvabexDto
import valvabex.dto.ValvabexEstimationDto
import valvabex.dto.SubCartDto
import valvabex.infomessage.InfoMessageDto
import voucher.dto.ValvabexVoucherInfoDto

/**
 * Checkout response for a valvabex. Every property is nullable, so a missing key decodes as null
 * rather than failing. The overrides below expose it as ValvabexData, so this can be handled
 * wherever a valvabex is expected. Payment info, tips and charity exist only on the checkout
 * response. The SerialName values are the wire keys, so renaming a Kotlin property alone leaves
 * decoding unchanged.
 */
@Serializable
data class ValvabexCheckoutDto(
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
    @SerialName("payment_info")
    val paymentInfo: ValvabexPaymentInfoDto?,
    @SerialName("order_tips")
    val orderTips: ValvabexTipsDto?,
    @SerialName("order_charity")
    val orderCharity: ValvabexCharityDto?,
) : ValvabexDto {
    // ValvabexData reads the shared multi-cart fields under its own names; each one forwards to
    // the serialized field.
    override val selectedOptionId: String?
        get() = cartId
    override val items: List<SubCartDto>?
        get() = subCarts
    override val delivery: DeliveryOptionsInfoDto?
        get() = deliveryOptionsInfo
    override val promo: InfoMessageDto?
        get() = infoMessage
    override val location: ValvabexVoucherInfoDto?
        get() = voucherInfo
    override val discount: ValvabexChangesDescriptionDto?
        get() = cartChangesDescription
    override val estimation: ValvabexEstimationDto?
        get() = cartEstimation
}
