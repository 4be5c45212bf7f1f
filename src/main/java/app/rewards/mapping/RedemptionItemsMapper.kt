/*
 * Converts the redemption catalogue response into a RedemptionItemsList of available and
 * coming-soon items. Each item DTO goes through toRedemptionItem, which reads the voucherTypes
 * extension property. That property calls parseVoucherTypes, which hands each type string to the
 * injected VoucherMapper. Items with missing required fields are dropped, while a bad status or
 * missing data throws.
 */
package app.rewards.mapping

import app.model2.BaseResponse
import app.rewards.dto.RedemptionItemDto
import app.rewards.dto.RedemptionItemsListDto
import app.rewards.dto.VoucherDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfEmpty
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.RedemptionItemsList
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.selbeRa.domain.entity.VoucherType

class RedemptionItemsMapper(private val voucherMapper: VoucherMapper) {
    /**
     * Only items whose type is exactly "Voucher" get voucher types, parsed from additionalInfo.
     * Every other item gets an empty list.
     */
    private val RedemptionItemDto.voucherTypes: List<VoucherType>
        get() = if (type == "Voucher") parseVoucherTypes(additionalInfo) else emptyList()

    /**
     * Description, sponsor name and sponsor logo may stay null, and image passes through
     * nullIfEmpty. A missing id, title, subtitle, price or isEnabled drops the item instead of
     * failing the list.
     */
    private fun RedemptionItemDto?.toRedemptionItem(): RedemptionItem? {
        if (this == null) return null
        return RedemptionItem(
            id = id ?: return null,
            title = title ?: return null,
            subtitle = subtitle ?: return null,
            description = description,
            image = image?.nullIfEmpty(),
            price = price ?: return null,
            sponsorName = sponsorName,
            sponsorLogo = sponsorLogo,
            isEnabled = isEnabled ?: return null,
            voucherTypes = voucherTypes,
        )
    }

    /**
     * Unrecognised type strings map to null and are dropped. A null additionalInfo or a null type
     * list gives an empty list.
     */
    private fun parseVoucherTypes(additionalInfo: VoucherDto?): List<VoucherType> =
        additionalInfo?.voucherTypes?.mapNotNull { voucherMapper.toVoucherType(it) }.orEmpty()

    fun toRedemptionItemsList(response: BaseResponse<RedemptionItemsListDto>): RedemptionItemsList {
        return when (response.status) {
            "SUCCESS" -> {
                val dto = response.data ?: throw MappingException(response.toString(), "data")
                RedemptionItemsList(
                    dto.availableItems.orEmpty().mapNotNull { it.toRedemptionItem() },
                    comingSoon = dto.comingSoon.orEmpty().mapNotNull { it.toRedemptionItem() },
                )
            }

            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }
}
