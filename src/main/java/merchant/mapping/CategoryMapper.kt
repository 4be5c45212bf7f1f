/*
 * Converts a category group DTO into a CategoryGroup. Missing required fields raise a
 * MappingException, and optional fields get defaults. Nested categories go through
 * MenuMapper.mapMenuWithOrientation and products through MenuDataMapper, with the merchant
 * supplying the pre-order flag. Colour strings and the variant code are normalised by two private
 * helpers.
 */
package merchant.mapping

import app.catalog.dto.CategoryGroupDto
import com.calleria.core.merchant.entity.CategoryVariant
import com.calleria.core.merchant.entity.CategoryViewType
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.mapper.MenuDataMapper
import com.calleria.utils.ColorParser
import com.calleria.utils.booleanOrFalse
import com.calleria.utils.exceptions.MappingException
import app.fee.CategoryGroup

class CategoryMapper(
    private val menuMapper: MenuMapper,
    private val menuDataMapper: MenuDataMapper
) {
    /**
     * Required fields are checked in declaration order, so when several are missing only the first
     * (title, then englishTitle, then type, and so on) is named in the exception.
     */
    fun map(dto: CategoryGroupDto, merchant: Merchant): CategoryGroup {
        // A missing promotion id becomes -1 rather than failing the mapping.
        val promotionCategoryId = dto.promotionCategoryId ?: -1
        val title = dto.title ?: throw MappingException(dto.toString(), "title")
        val englishTitle = dto.englishTitle ?: throw MappingException(dto.toString(), "englishTitle")
        val type = dto.type?.let {
            CategoryViewType.fromApiValue(it)
        } ?: throw MappingException(CategoryGroupDto::class.java.name, "type")
        // A nested category with no data list still maps, as one with an empty list, and keeps its
        // own orientation info.
        val categories = dto.categories?.map {
            menuMapper.mapMenuWithOrientation(it)
        } ?: throw MappingException(dto.toString(), "categories")
        // Every product gets the same pre-order flag, taken from the merchant's inventory
        // availability rather than from the product.
        val products = dto.products?.map {
            menuDataMapper.toMenuData(
                it,
                isPreOrder = merchant.isInventoryAvailable
            )
        } ?: throw MappingException(dto.toString(), "products")
        val hasMoreProducts = dto.hasMoreProducts.booleanOrFalse()
        val isManualCarousel = dto.isManualCarousel.booleanOrFalse()
        val isHighlightedCarousel = dto.isHighlightedCarousel.booleanOrFalse()
        val highlightedCarouselColor = parseColor(dto.highlightedCarouselColor)
        val highlightedCarouselTextColor = parseColor(dto.highlightedCarouselTextColor)
        // Missing image URLs and texts become empty strings, so the group carries no nulls for
        // them.
        val carouselRightImage = dto.carouselRightImage ?: ""
        val carouselLeftImage = dto.carouselLeftImage ?: ""
        val carouselTitleImage = dto.carouselTitleImage ?: ""
        val description = dto.description ?: ""
        val highlightedItemsText = dto.highlightedItemsText ?: ""
        val useLogoTitle = dto.useLogoTitle.booleanOrFalse()
        val isCollapsible = dto.isCollapsible.booleanOrFalse()
        val categoryVariant = toCategoryVariant(dto.categoryVariant)
        val hideTitle = dto.hideTitle.booleanOrFalse()
        return CategoryGroup(
            promotionId = promotionCategoryId,
            title = title,
            englishTitle = englishTitle,
            type = type,
            categories = categories,
            hasMoreProducts = hasMoreProducts,
            isManualCarousel = isManualCarousel,
            description = description,
            isHighlightedCarousel = isHighlightedCarousel,
            highlightedCarouselColor = highlightedCarouselColor,
            highlightedCarouselTextColor = highlightedCarouselTextColor,
            carouselRightImage = carouselRightImage,
            carouselLeftImage = carouselLeftImage,
            carouselTitleImage = carouselTitleImage,
            highlightedItemsText = highlightedItemsText,
            useLogoTitle = useLogoTitle,
            isCollapsible = isCollapsible,
            categoryVariant = categoryVariant,
            isHideTitle = hideTitle,
            products = products
        )
    }

    /**
     * Maps the API variant code: 1, 2 and 3 give FIRST, SECOND and THIRD, while null or any other
     * number, such as 0 or 4, gives DEFAULT.
     */
    private fun toCategoryVariant(value: Int?): CategoryVariant {
        return when (value) {
            1 -> CategoryVariant.FIRST
            2 -> CategoryVariant.SECOND
            3 -> CategoryVariant.THIRD
            else -> CategoryVariant.DEFAULT
        }
    }

    /**
     * Returns null for a null or empty string. Otherwise a value without "#" gets one prepended,
     * so "FF8800" is parsed as "#FF8800", while "#FF8800" is passed unchanged. A "#" anywhere in
     * the string, not only at the start, skips the prefix.
     */
    private fun parseColor(value: String?): Int? {
        value?.takeIf { it.isNotEmpty() }?.let {
            val colorValue = if (it.contains("#")) it else "#$it"
            return ColorParser.parseHexColor(colorValue)
        }
        return null
    }
}
