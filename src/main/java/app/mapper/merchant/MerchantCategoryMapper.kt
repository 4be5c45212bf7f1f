/*
 * Turns one category group DTO into a CategoryGroup for a given merchant. Required fields throw
 * MappingException when null, flags go through booleanOrFalse and optional texts fall back to
 * empty strings. Nested categories go through the products mapper and products through the product
 * mapper, which is told whether the merchant has inventory. Two small helpers normalise the
 * variant number and the carousel colours.
 */
package app.mapper.merchant

import app.common2.booleanOrFalse
import app.merchant.catalog.CategoryGroup
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.calleria.core.merchant.entity.CategoryVariant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType
import merchant.data.entity.CategoryGroupDto
import mapper3.ProductMapper

class MerchantCategoryMapper(
    private val merchantProductsMapper: MerchantProductsMapper,
    private val productDataMapper: ProductMapper
) {

    /**
     * Maps the order number to a variant: 2 gives SECOND, while null, 0, 4 or any other value
     * gives DEFAULT.
     */
    private fun toCategoryVariant(intOrder: Int?): CategoryVariant = when (intOrder) {
        1 -> CategoryVariant.FIRST
        2 -> CategoryVariant.SECOND
        3 -> CategoryVariant.THIRD
        else -> CategoryVariant.DEFAULT
    }

    /**
     * Example: "ff0000" becomes "#ff0000", "#ff0000" stays as is, and null or an empty string
     * gives null; a '#' anywhere in the text counts, not just at the start.
     */
    private fun withHashPrefix(color: String?): String? = color
        ?.takeIf { it.isNotEmpty() }
        ?.let { if (it.contains("#")) it else "#$it" }

    /**
     * promotionId becomes -1 when absent, and title, englishTitle, type, categories and products
     * must be present. The type value is converted with toInt and looked up with
     * CategoryViewType.fromApiValue. Each product is mapped with merchant.hasInventory, so the
     * same group can map differently for merchants with and without inventory.
     */
    @Throws(MappingException::class)
    fun toMerchantCategory(
        merchantCategoryDto: CategoryGroupDto,
        merchant: Merchant
    ): CategoryGroup {
        return CategoryGroup(
            promotionId = merchantCategoryDto.promotionCategoryId ?: -1,
            title = merchantCategoryDto.title
                ?: throw MappingException(merchantCategoryDto.toString(), "title"),
            englishTitle = merchantCategoryDto.englishTitle
                ?: throw MappingException(merchantCategoryDto.toString(), "englishTitle"),
            type = merchantCategoryDto.type
                ?.let { CategoryViewType.fromApiValue(it.toInt()) }
                ?: throw MappingException(merchantCategoryDto.toString(), "type"),
            categories = merchantCategoryDto.categories
                ?.map { merchantProductsMapper.mapMerchantProductsWithOrientation(it) }
                ?: throw MappingException(merchantCategoryDto.toString(), "categories"),
            products = (merchantCategoryDto.products
                ?: throw MappingException(merchantCategoryDto.toString(), "products"))
                .map { productDataMapper.mapProduct(it, merchant.hasInventory) },
            hasMoreProducts = merchantCategoryDto.hasMoreProducts.booleanOrFalse(),
            isManualCarousel = merchantCategoryDto.isManualCarousel.booleanOrFalse(),
            description = merchantCategoryDto.description.orEmpty(),
            isHighlightedCarousel = merchantCategoryDto.isHighlightedCarousel.booleanOrFalse(),
            highlightedCarouselColor = withHashPrefix(merchantCategoryDto.highlightedCarouselColor),
            highlightedCarouselTextColor = withHashPrefix(merchantCategoryDto.highlightedCarouselTextColor),
            carouselRightImage = merchantCategoryDto.carouselRightImage.orEmpty(),
            carouselLeftImage = merchantCategoryDto.carouselLeftImage.orEmpty(),
            carouselTitleImage = merchantCategoryDto.carouselTitleImage.orEmpty(),
            highlightedItemsText = merchantCategoryDto.highlightedItemsText.orEmpty(),
            useLogoTitle = merchantCategoryDto.useLogoTitle.booleanOrFalse(),
            isCollapsible = merchantCategoryDto.isCollapsible.booleanOrFalse(),
            categoryVariant = toCategoryVariant(merchantCategoryDto.categoryVariant),
            isHideTitle = merchantCategoryDto.hideTitle.booleanOrFalse()
        )
    }
}
