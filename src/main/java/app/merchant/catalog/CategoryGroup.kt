/*
 * Describes one carousel section of a merchant page: its titles, description, colours, images,
 * display flags, the merchant products it groups and the product list it shows. Every field except
 * the products state must be supplied at construction.
 */
package app.merchant.catalog

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.Outcome
import com.calleria.core.merchant.entity.CategoryVariant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantProducts
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType

/**
 * As a data class it gets copy and value equality, so productsState, which defaults to
 * Outcome.Empty, can be swapped for a new state while every other field is kept; the two
 * highlighted colour fields are the only nullable ones.
 */
data class CategoryGroup(
    val promotionId: Int,
    val title: String,
    val englishTitle: String,
    val type: CategoryViewType,
    val categories: List<MerchantProducts>,
    val hasMoreProducts: Boolean,
    val isManualCarousel: Boolean,
    val description: String,
    val isHighlightedCarousel: Boolean,
    val highlightedCarouselColor: String?,
    val highlightedCarouselTextColor: String?,
    val carouselRightImage: String,
    val carouselLeftImage: String,
    val carouselTitleImage: String,
    val highlightedItemsText: String,
    val useLogoTitle: Boolean,
    val isCollapsible: Boolean,
    val categoryVariant: CategoryVariant,
    val isHideTitle: Boolean,
    val products: List<ProductData>,
    val productsState: Outcome<List<ProductData>> = Outcome.Empty
)
