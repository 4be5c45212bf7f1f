/*
 * Converts merchant list and home-screen DTOs into domain models: each merchant entry goes to the
 * injected MerchantMapper and each filter to toCategory. A missing list becomes an empty list, but
 * a filter with no id or name throws MappingException, which aborts the whole conversion.
 */
package app.inject.service

import app.brands.CategoryDto
import app.brands.MerchantDetailsDto
import app.brands.MerchantListResponse
import app.merchant.model.CategoryMerchants
import app.merchant.model.HomeMerchants
import com.calleria.utils.exceptions.MappingException
import merchant.mapping.MerchantMapper
import app.fee.CategoryFilter

class MerchantDtoMapper(private val merchantMapper: MerchantMapper) {

    /**
     * Top and regular merchants both go through mapMerchant, and a null merchantFound becomes 0.
     */
    fun toMerchantDetails(dto: MerchantListResponse): CategoryMerchants {
        return CategoryMerchants(
            categoryFilters = dto.merchantFilter?.map { toCategory(it) } ?: emptyList(),
            merchantsTop = dto.merchantDataTop?.map { merchantMapper.mapMerchant(it) } ?: emptyList(),
            merchants = dto.merchantData?.map { merchantMapper.mapMerchant(it) } ?: emptyList(),

            totalCount = dto.merchantFound ?: 0,
        )
    }

    fun toMerchantSliders(dto: MerchantDetailsDto): HomeMerchants {
        return HomeMerchants(
            categoryFilters = dto.merchantFilter?.map { toCategory(it) } ?: emptyList(),
            merchants = dto.merchantData?.map { merchantMapper.mapMerchantItem(it) } ?: emptyList(),
            merchantSliders = dto.sliderList?.map { merchantMapper.mapMerchantSlider(it) },
            totalCount = dto.sliderPageOffset,
        )
    }

    private fun toCategory(dto: CategoryDto): CategoryFilter {
        return CategoryFilter(
            id = dto.id ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name")
        )
    }
}
