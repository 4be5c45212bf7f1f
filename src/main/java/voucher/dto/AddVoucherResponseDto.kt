package voucher.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Реквизиты дто для ответа добавления промокода на сервер
 * @property isPromoCodeApplicable применение промокода
 * @property voucherInfo информация о ваучере мульткорзины
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.data.entity.AddVoucherResponseDto")
data class AddVoucherResponseDto(
    @SerialName("is_promo_code_applicable")
    val isPromoCodeApplicable: Boolean?,
    @SerialName("voucher_info")
    val voucherInfo: ValvabexVoucherInfoDto?
)
