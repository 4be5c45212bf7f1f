/*
 * Converts merchant and subcategory transfer objects from the backend into category-page models,
 * and throws MappingException when a required field is null. Merchant conversion is handed to the
 * injected MerchantItemMapper. Subcategory conversion stays here in a private helper that both the
 * list form and the grouped form reuse. Optional text fields become empty strings instead of
 * causing a failure.
 */
package category.mapper

import nfv.category.model.NfvMerchantItem
import nfv.category.model.NfvMerchantShort
import nfv.category.model.NfvSubcategory
import nfv.category.model.NfvSubcategoryShort
import nfv.merchant.NFVMerchantItemDto as MerchantItemDto
import nfv.merchant.NFVMerchantShortDto as MerchantShortDto
import nfv.merchant.NFVSubcategoryDto as NfvSubcategoryDto
import nfv.merchant.NFVSubcategoryShortDto as NfvSubcategoryShortDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import app.common2.booleanOrFalse

class MerchantDtoMapper(
    private val merchantItemMapper: MerchantItemMapper,
) {

    /**
     * Shared by toSubCategories and toCategoryGroup; id, name and englishName are required, and
     * each failure carries the DTO's text plus the snake_case field name.
     */
    private fun toSubCategory(dto: NfvSubcategoryDto): NfvSubcategory {
        val id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id")
        val name = dto.name ?: throw MappingException(dto.toString(), "name")
        val englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name")
        val description = dto.description ?: ""
        val imageUrl = dto.imageUrl ?: ""
        val ncrEnabled = dto.ncrEnabled.booleanOrFalse()
        return NfvSubcategory(id = id,
            name = name,
            englishName = englishName,
            description = description,
            imageUrl = imageUrl,
            ncrEnabled = ncrEnabled)
    }

    /**
     * Produces one item per input element in the same order; withStatus is passed through, so the
     * caller decides whether merchant status is mapped.
     */
    fun toMerchantItems(list: List<MerchantItemDto>, withStatus: Boolean): List<NfvMerchantItem> {
        return list.map { item ->
            merchantItemMapper.toMerchantItem(item, withStatus)
        }
    }

    fun toCategoryDetail(dto: MerchantShortDto): NfvMerchantShort {
        val categoryId = dto.categoryId?.toInt() ?: throw MappingException(dto.toString(), "category_id")
        val totalCount = dto.totalCount?.toInt() ?: throw MappingException(dto.toString(), "total_count")
        val merchants = dto.merchants ?: throw MappingException(dto.toString(), "merchants")
        // Each merchant is wrapped in a one-element list and the results are flattened, so the
        // output still has one item per merchant, in order, always with status mapped.
        return NfvMerchantShort(categoryId, totalCount, merchants.map { toMerchantItems(listOf(it), true) }.flatten())
    }

    fun toSubCategories(list: List<NfvSubcategoryDto>): List<NfvSubcategory> {
        return list.map { toSubCategory(it) }
    }

    /**
     * title, merchantCount and subcategories are required, while a missing category name in either
     * language becomes an empty string; one invalid subcategory fails the whole group.
     */
    fun toCategoryGroup(dto: NfvSubcategoryShortDto): NfvSubcategoryShort {
        val title = dto.title ?: throw MappingException(dto.toString(), "title")
        val categoryName = dto.categoryName ?: ""
        val categoryEnglishName = dto.categoryEnglishName ?: ""
        val merchantCount = dto.merchantCount?.toInt() ?: throw MappingException(dto.toString(), "merchant_count")
        val mappedSubcategories = dto.subcategories?.map { toSubCategory(it) } ?: throw MappingException(dto.toString(), "sub_categories")
        return NfvSubcategoryShort(
            title = title,
            categoryName = categoryName,
            categoryEnglishName = categoryEnglishName,
            merchantCount = merchantCount,
            subcategories = mappedSubcategories)
    }

}
