package checkout.data.entity

import app.valvabex.changes2.ValvabexChangesDescriptionDto
import app.valvabex.deliveryoption.DeliveryOptionsInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvabex.dto.ValvabexDto
import valvabex.dto.ValvabexEstimationDto
import valvabex.dto.SubCartDto
import valvabex.infomessage.InfoMessageDto
import voucher.dto.ValvabexVoucherInfoDto

/**
 * Checkout response for a valvabex. Every property is nullable, so a missing key decodes as null
 * rather than failing. The overridden properties satisfy ValvabexDto, so this can be handled
 * wherever a valvabex is expected. Payment info, tips and charity exist only on the checkout
 * response. The SerialName values are the wire keys, so renaming a Kotlin property alone leaves
 * decoding unchanged.
 */
@Serializable
data class ValvabexCheckoutDto(
    @SerialName("cart_id")
    override val cartId: String?,
    @SerialName("delivery_options_info")
    override val deliveryOptionsInfo: DeliveryOptionsInfoDto?,
    @SerialName("cart_estimation")
    override val cartEstimation: ValvabexEstimationDto?,
    @SerialName("sub_carts")
    override val subCarts: List<SubCartDto>?,
    @SerialName("cart_changes_description")
    override val cartChangesDescription: ValvabexChangesDescriptionDto?,
    @SerialName("voucher_info")
    override val voucherInfo: ValvabexVoucherInfoDto?,
    @SerialName("info_message")
    override val infoMessage: InfoMessageDto?,
    @SerialName("payment_info")
    val paymentInfo: ValvabexPaymentInfoDto?,
    @SerialName("order_tips")
    val orderTips: ValvabexTipsDto?,
    @SerialName("order_charity")
    val orderCharity: ValvabexCharityDto?,
) : ValvabexDto
