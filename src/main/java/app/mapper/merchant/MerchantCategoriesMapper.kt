/*
 * Builds MerchantDetails from a v3 details response: the merchant is mapped first and then handed
 * to the mapping of every category group, while promotion banners go through the products mapper.
 */
package app.mapper.merchant

import app.merchant.catalog.CategoryGroup
import app.merchant.catalog.MerchantDetails
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import merchant.data.entity.CategoryGroupDto
import merchant.data.entity.MerchantDetailsResponseDtoV3
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType

class MerchantCategoriesMapper(
    private val merchantMapper: MerchantMapper,
    private val menuMapper: MerchantProductsMapper,
    private val categoriesGroupMapper: MerchantCategoryMapper
) {

    /**
     * Throws if merchant or category_groups is absent; the second argument is left as an empty
     * list, and absent banners also become an empty list.
     */
    @Throws(MappingException::class)
    fun toMerchantCategories(dto: MerchantDetailsResponseDtoV3): MerchantDetails {
        val merchant = dto.merchant?.let { merchantMapper.toMerchant(it) }
            ?: throw MappingException(dto.toString(), "merchant")
        return MerchantDetails(
            merchant = merchant,
            emptyList(),
            categoryGroups = dto.categoryGroups
                ?.map { it.toMerchantCategory(merchant) }
                ?: throw MappingException(dto.toString(), "category_groups"),
            dto.promotionBanners
                ?.map {
                    // Each banner is mapped with the promotion-category API value passed as its
                    // default view type.
                    menuMapper.mapMerchantProducts(
                        it,
                        defaultViewType = CategoryViewType.PromotionCategory.apiValue
                    )
                }
                .orEmpty()
        )
    }

    /**
     * Extension wrapper so the map above can hand each group, together with the shared merchant,
     * to MerchantCategoryMapper.
     */
    @Throws(MappingException::class)
    private fun CategoryGroupDto.toMerchantCategory(
        merchant: Merchant
    ): CategoryGroup = categoriesGroupMapper.toMerchantCategory(this, merchant)
}
