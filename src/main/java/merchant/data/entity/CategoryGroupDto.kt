/*
 * Describes one promotion category group decoded from JSON with kotlinx.serialization, where
 * @SerialName maps the payload's snake_case keys onto camelCase properties. The group can nest
 * child categories as MerchantProductsDto and products as ProductDataDto, alongside carousel
 * styling fields for colors, images and title options. Every property is nullable and none has a
 * default, so an explicit null is accepted for any field and callers must handle null everywhere.
 */
package merchant.data.entity

import app.product.entity.ProductDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A plain class rather than a data class, so equals and hashCode compare identity, not field
 * values.
 */
@Serializable
class CategoryGroupDto(
    @SerialName(value = "promotion_category_id")
    val promotionCategoryId: Int?,
    val title: String?,
    @SerialName(value = "english_title")
    val englishTitle: String?,
    val type: Int?,
    val categories: List<MerchantProductsDto>?,
    val products: List<ProductDataDto>?,
    @SerialName(value = "has_more_products")
    val hasMoreProducts: Boolean?,
    @SerialName(value = "is_manual_carousel")
    val isManualCarousel: Boolean?,
    @SerialName(value = "is_highlighted_carousel")
    val isHighlightedCarousel: Boolean?,
    @SerialName(value = "highlighted_carousel_color")
    val highlightedCarouselColor: String?,
    @SerialName(value = "highlighted_carousel_text_color")
    val highlightedCarouselTextColor: String?,
    @SerialName(value = "carousel_right_image")
    val carouselRightImage: String?,
    @SerialName(value = "carousel_left_image")
    val carouselLeftImage: String?,
    @SerialName(value = "carousel_title_image")
    val carouselTitleImage: String?,
    @SerialName(value = "use_logo_title")
    val useLogoTitle: Boolean?,
    @SerialName(value = "highlighted_items_text")
    val highlightedItemsText: String?,
    val description: String?,
    @SerialName(value = "is_collapsible")
    val isCollapsible: Boolean?,
    @SerialName(value = "category_variant")
    val categoryVariant: Int?,
    @SerialName(value = "hide_title")
    val hideTitle: Boolean?
 ) {
    /**
     * Declares no members; it only gives companion extension functions a receiver.
     */
    companion object
 }
