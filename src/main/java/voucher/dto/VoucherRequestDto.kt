package voucher.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Реквизиты тела запроса добавления промокода
 * @property promoCode промо код
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.data.entity.VoucherRequestDto")
class VoucherRequestDto(
    @SerialName("promo_code")
    private val promoCode: String
)
