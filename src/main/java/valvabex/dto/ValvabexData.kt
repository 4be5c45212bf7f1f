package valvabex.dto

import app.valvabex.changes2.ValvabexChangesDescriptionDto
import app.valvabex.deliveryoption.DeliveryOptionsInfoDto
import valvabex.infomessage.InfoMessageDto
import voucher.dto.ValvabexVoucherInfoDto

/**
 * Every field is nullable, so consumers must handle missing items or a missing delivery, promo,
 * location, discount or estimation block.
 */
interface ValvabexData {
    val selectedOptionId: String?
    val items: List<SubCartDto>?
    val delivery: DeliveryOptionsInfoDto?
    val promo: InfoMessageDto?
    val location: ValvabexVoucherInfoDto?
    val discount: ValvabexChangesDescriptionDto?
    val estimation: ValvabexEstimationDto?
}
