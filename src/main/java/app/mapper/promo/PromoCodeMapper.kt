/*
 * Turns a voucher-add response into payment info. A success status with an applicable code gives
 * the voucher's promo code and id, and a code that is not applicable gives null. An error status
 * or any missing required field throws.
 */
package app.mapper.promo

import app.checkout.PaymentInfo
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import voucher.dto.AddVoucherResponseDto
import voucher.dto.ValvabexVoucherInfoDto

class PromoCodeMapper {

    fun mapPromoCodeResponse(dto: BaseResponse<AddVoucherResponseDto>): PaymentInfo? {
        // The status must match exactly, so any other value, including null or a different letter
        // case, throws a MappingException that names the status field.
        return when (dto.status) {
            "SUCCESS" -> {
                val data = dto.data ?: throw MappingException(dto.toString(), "data")
                val isApplicable = data.isPromoCodeApplicable
                    ?: throw MappingException(data.toString(), "is_promo_code_applicable")
                // A false applicable flag returns null instead of throwing; only a missing flag
                // counts as a mapping error.
                if (isApplicable) {
                    val voucherInfo = data.voucherInfo
                        ?: throw MappingException(dto.toString(), "voucher_info")
                    mapVoucherInfo(voucherInfo)
                } else null
            }
            "ERROR" -> throw BackendException(dto.message, dto.error?.code)
            else -> throw MappingException(dto.toString(), "status")
        }
    }

    fun mapVoucherInfo(dto: ValvabexVoucherInfoDto): PaymentInfo {
        return PaymentInfo(
            promoCode = dto.promoCode ?: throw MappingException(dto.toString(), "promo_code"),
            voucherId = dto.voucherId ?: throw MappingException(dto.toString(), "voucher_id")
        )
    }
}
