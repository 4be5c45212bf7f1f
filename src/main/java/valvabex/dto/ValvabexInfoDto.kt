/*
 * Holds the cart payload decoded by kotlinx.serialization, mapping snake_case JSON keys onto
 * nullable properties and passing them on through the ValvabexData interface. Callers can then
 * read the cart through that interface without using the wire names.
 */
package valvabex.dto

import app.valvabex.changes2.ValvabexChangesDescriptionDto
import app.valvabex.deliveryoption.DeliveryOptionsInfoDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import valvabex.infomessage.InfoMessageDto
import voucher.dto.ValvabexVoucherInfoDto

/**
 * The class-level serial name is the name kotlinx.serialization records for this type, for example
 * as the discriminator in polymorphic JSON. Renaming it stops data written under the old name from
 * decoding.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.entity.ValvabexInfoDto")
data class ValvabexInfoDto(
    @SerialName("cart_id") val cartId: String?,
    @SerialName("delivery_options_info") val deliveryOptionsInfo: DeliveryOptionsInfoDto?,
    @SerialName("cart_estimation") val cartEstimation: ValvabexEstimationDto?,
    @SerialName("sub_carts") val subCarts: List<SubCartDto>?,
    @SerialName("cart_changes_description") val cartChangesDescription: ValvabexChangesDescriptionDto?,
    @SerialName("voucher_info") val voucherInfo: ValvabexVoucherInfoDto?,
    @SerialName("info_message") val infoMessage: InfoMessageDto?,
) : ValvabexData {
    /**
     * These overrides expose the DTO through ValvabexData. Each one returns a single stored field
     * unchanged and derives nothing.
     */
    override val estimation: ValvabexEstimationDto?
        get() = cartEstimation
    override val items: List<SubCartDto>?
        get() = subCarts
    override val delivery: DeliveryOptionsInfoDto?
        get() = deliveryOptionsInfo
    /**
     * The interface names do not match the keys they carry: promo holds info_message, location
     * holds voucher_info, discount holds cart_changes_description and selectedOptionId holds
     * cart_id.
     */
    override val promo: InfoMessageDto?
        get() = infoMessage
    override val location: ValvabexVoucherInfoDto?
        get() = voucherInfo
    override val discount: ValvabexChangesDescriptionDto?
        get() = cartChangesDescription
    override val selectedOptionId: String?
        get() = cartId
}
