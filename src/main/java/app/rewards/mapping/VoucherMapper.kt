/*
 * Converts a single voucher response into a Voucher, and maps voucher type strings to VoucherType,
 * which RedemptionItemsMapper also uses. toVoucher checks the status and requires data, id and
 * code. It fills optional fields with defaults or nulls, derives the state from the applied and
 * enabled flags, and keeps only recognised voucher types.
 */
package app.rewards.mapping

import app.model2.BaseResponse
import app.rewards.dto.VoucherDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.Voucher
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.VoucherState
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.VoucherType

class VoucherMapper() {
    /**
     * Applied takes precedence over enabled: isApplied true gives APPLIED even when isEnabled is
     * false. Null flags count as false, so both null gives DISABLED.
     */
    private fun VoucherDto.toVoucherState(): VoucherState = when {
        isApplied == true -> VoucherState.APPLIED
        isEnabled == true -> VoucherState.ENABLED
        else -> VoucherState.DISABLED
    }

    /**
     * A missing id or code throws MappingException. A missing title becomes an empty string and a
     * missing soonExpirationDate becomes false. Discount and label fields pass through and may be
     * null.
     */
    fun toVoucher(dto: BaseResponse<VoucherDto>): Voucher {
        return when (dto.status) {
            "SUCCESS" -> {
                val data = dto.data ?: throw MappingException(dto.toString(), "data")
                Voucher(
                    voucherId = data.id?.toLong() ?: throw MappingException(dto.toString(), "id"),
                    data.code ?: throw MappingException(dto.toString(), "code"),
                    title = data.title.orEmpty(),
                    description = data.description,
                    timesLeftLabel = data.timesLeftLabel,
                    state = data.toVoucherState(),
                    cartAmountDiscount = data.cartAmountDiscount,
                    cartAmountDiscountInPercent = data.cartAmountDiscountInPercent,
                    deliveryAmountDiscount = data.deliveryAmountDiscount,
                    deliveryAmountDiscountInPercent = data.deliveryAmountDiscountInPercent,
                    data.soonExpirationDate ?: false,
                    activeToLabel = data.activeToLabel,
                    disabledVoucherPopupMessage = data.disabledVoucherPopupMessage,
                    voucherTypes = data.voucherTypes?.mapNotNull {
                        toVoucherType(it)
                    }.orEmpty(),
                )
            }
            "ERROR" -> throw BackendException(dto.message, dto.error?.code)
            else -> throw MappingException(dto.toString(), "status")
        }
    }

    /**
     * Matching is exact and case-sensitive. Null or any other string returns null, so callers can
     * drop it with mapNotNull.
     */
    fun toVoucherType(type: String?): VoucherType? {
        return when (type) {
            "QRDiscount" -> VoucherType.QRDiscount
            "QRDelivery" -> VoucherType.QRDelivery
            "PercentDiscount" -> VoucherType.PercentDiscount
            "PercentDelivery" -> VoucherType.PercentDelivery
            "FreeDelivery" -> VoucherType.FreeDelivery
            else -> null
        }
    }
}
