/*
 * Maps a merchant list item DTO to a MerchantItem, handing status, promotions and vertical to the
 * injected mappers and filling the remaining fields directly.
 */
package app.mapper.merchant

import app.common2.booleanOrFalse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.nullIfBlank
import merchant.data.entity.MerchantItemDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem

class MerchantItemMapper(
    private val merchantMapper: MerchantMapper,
    private val merchantPromotionMapper: MerchantPromotionMapper,
    private val verticalMapper: VerticalMapper
) {

    /**
     * Throws MappingException when id, name, english_name, time value, time unit, min or max ETA,
     * business unit id or branch id is null; id and both ETAs are converted with toInt.
     */
    @Throws(MappingException::class)
    fun toMerchantItem(dto: MerchantItemDto): MerchantItem {
        return MerchantItem(
            id = (dto.id ?: throw MappingException(dto.toString(), "id")).toInt(),
            merchantMapper.toMerchantStatus(dto.statusMerchant.orEmpty()),
            imageUrl = dto.imageUrl?.nullIfBlank(),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            tags = dto.tags ?: emptyList(),
            rating = dto.rating?.toDoubleOrNull(),
            distance = dto.distance?.toDoubleOrNull(),
            englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name"),
            isPromoted = dto.isPromoted.booleanOrFalse(),
            promotions = dto.promotions
                ?.map { merchantPromotionMapper.mapPromotion(it) } ?: emptyList(),
            dto.averageOrderValueDefinition,
            dto.timeValue ?: throw MappingException(dto.toString(), "time_values"),
            timeUnit = dto.timeUnit ?: throw MappingException(dto.toString(), "time_unit"),
            ProductViewType.fromApiValue(dto.productView ?: ""),
            (dto.minEta ?: throw MappingException(dto.toString(), "minETA")).toInt(),
            (dto.maxEta ?: throw MappingException(dto.toString(), "maxETA")).toInt(),
            dto.isFavoriteMerchant.booleanOrFalse(),
            businessUnitId = dto.businessUnitId ?: throw MappingException(dto.toString(), "business_unit_id"),
            dto.businessUnitMainCategoryId.orEmpty(),
            branchId = dto.branchId ?: throw MappingException(dto.toString(), "branch_id"),
            isCashbackSupported = dto.isCashbackSupported.booleanOrFalse(),
            dto.urlFriendlyName?.nullIfBlank(),
            vertical = verticalMapper.toMerchantVertical(dto.vertical)
        )
    }
}
