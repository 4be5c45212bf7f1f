/*
 * Converts recommendation and subcategory DTOs into catalog listing models, handing each merchant
 * inside a recommendation to MerchantMapper.
 */
package app.mapper.merchant

import app.merchant.catalog.MerchantListing
import app.merchant.catalog.Subcategory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import merchant.data.entity.RecommendationDto
import merchant.data.entity.SubcategoryDto

class MerchantSummaryMapper(private val merchantMapper: MerchantMapper) {

    /**
     * parentId comes from the caller, not the DTO, and may stay null. A missing merchant list
     * becomes empty, while id and name are required.
     */
    @Throws(MappingException::class)
    fun mapCategory(parentId: Int?, dto: RecommendationDto): MerchantListing =
        MerchantListing(
            id = dto.id ?: throw MappingException(dto.toString(), "id"),
            parentId = parentId,
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            merchants = dto.data?.map { merchantMapper.toMerchant(it) } ?: emptyList(),
        )

    /**
     * englishName is passed positionally and falls back to an empty string; imageUrl is copied as
     * is.
     */
    @Throws(MappingException::class)
    fun mapSimpleEntity(dto: SubcategoryDto): Subcategory =
        Subcategory(
            id = dto.id ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            dto.englishName ?: "",
            imageUrl = dto.imageUrl,
        )
}
