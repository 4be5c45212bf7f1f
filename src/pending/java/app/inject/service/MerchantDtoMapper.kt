package app.inject.service

import merchant.dto.CategoryDto
import merchant.dto.MerchantDetailsDto
import merchant.dto.MerchantDto
import app.merchant.model.CategoryMerchants
import app.merchant.model.HomeMerchants
import com.calleria.utils.exceptions.MappingException
import merchant.mapping.MerchantMapper
import app.fee.CategoryFilter

/**
 * Lists that are absent come back empty, but a category without id or name fails the whole
 * mapping.
 */
class MerchantDtoMapper(private val merchantMapper: MerchantMapper) {

    fun toMerchantDetails(dto: MerchantDto): CategoryMerchants {
        // A missing total count becomes 0 here, so zero cannot be told apart from absent.
        return CategoryMerchants(
            categories = dto.categories?.map { toCategory(it) } ?: emptyList(),
            topMerchants = dto.topMerchants?.map { merchantMapper.mapMerchant(it) } ?: emptyList(),
            merchants = dto.merchants?.map { merchantMapper.mapMerchant(it) } ?: emptyList(),

            totalCount = dto.totalCount ?: 0,
        )
    }

    /**
     * Unlike the merchant mapping, sliders and total count keep null when absent instead of
     * defaulting.
     */
    fun toMerchantSliders(dto: MerchantDetailsDto): HomeMerchants {
        return HomeMerchants(
            categories = dto.categories?.map { toCategory(it) } ?: emptyList(),
            merchants = dto.merchants?.map { merchantMapper.mapMerchantItem(it) } ?: emptyList(),
            sliders = dto.sliders?.map { merchantMapper.mapMerchantSlider(it) },
            totalCount = dto.totalCount,
        )
    }

    /**
     * Throws MappingException carrying the DTO text and the name of the missing field.
     */
    private fun toCategory(dto: CategoryDto): CategoryFilter {
        return CategoryFilter(
            id = dto.id ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name")
        )
    }
}
