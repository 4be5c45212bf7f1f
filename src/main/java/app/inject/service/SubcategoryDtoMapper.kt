/*
 * Builds merchant groups and subcategory entities from category DTOs, converting merchant entries
 * with the shared MerchantMapper.
 */
package app.inject.service

import app.brands.CategoryWithProductsDto
import app.brands.SubcategoryDto
import app.merchant.model.MerchantGroup
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.utils.exceptions.MappingException
import merchant.mapping.MerchantMapper

class SubcategoryDtoMapper(private val merchantMapper: MerchantMapper) {

    /**
     * The DTO id is turned into the group's sortOrder with toInt() and maxResults is passed
     * through unchanged. A missing id or name throws MappingException, while missing data gives an
     * empty group.
     */
    fun toProductCategory(maxResults: Int?, dto: CategoryWithProductsDto): MerchantGroup {
        return MerchantGroup(
            sortOrder = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            maxResults = maxResults,
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            data = dto.data?.map { merchantMapper.mapMerchant(it) } ?: emptyList()
        )
    }

    /**
     * Only id and name are required: a missing englishName becomes an empty string, and imageUrl
     * may stay null.
     */
    fun toSubcategory(dto: SubcategoryDto): Subcategory {
        return Subcategory(
            id = dto.id ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: "",
            imageUrl = dto.imageUrl,
        )
    }
}
