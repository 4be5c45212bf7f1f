package voucher.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Реквизиты дто для получения информации о промокодах
 * @property promoCode промокод
 * @property voucherId идентификатор ваучера мульткорзины
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabexVoucher.data.entity.ValvabexVoucherInfoDto")
data class ValvabexVoucherInfoDto(
    @SerialName("promo_code")
    val promoCode: String?,
    @SerialName("voucher_id")
    val voucherId: Long?
)
