/*
 * Describes one group of a listing as Gson fills it from JSON: a title block, nested MenuDto
 * categories and MenuData2 products, and display flags, colors and images for carousel variants.
 * Every field is nullable, so an absent key leaves null and readers must supply their own
 * defaults. MerchantDetailsDto holds a list of these under category_groups, which is how this type
 * is reached from a response.
 */
package app.catalog.dto

import catalog.MenuData2
import com.google.gson.annotations.SerializedName

/**
 * type and categoryVariant are plain Ints with no mapping here, so their meaning lives with the
 * code that reads them. Colors and image URLs arrive as raw strings and are neither parsed nor
 * checked. As a plain class, two instances compare equal only when they are the same object.
 */
class CategoryGroupDto (
	@SerializedName("promotion_category_id") val promotionCategoryId: Int?,
	@SerializedName("title") val title: String?,
	@SerializedName("english_title") val englishTitle: String?,
	@SerializedName("type") val type: Int?,
	@SerializedName("categories") val categories: List<MenuDto>?,
	@SerializedName("products") val products: List<MenuData2>?,
	@SerializedName("has_more_products") val hasMoreProducts: Boolean?,
	@SerializedName("is_manual_carousel") val isManualCarousel: Boolean?,
	@SerializedName("is_highlighted_carousel") val isHighlightedCarousel: Boolean?,
	@SerializedName("highlighted_carousel_color") val highlightedCarouselColor: String?,
	@SerializedName("highlighted_carousel_text_color") val highlightedCarouselTextColor: String?,
	@SerializedName("carousel_right_image") val carouselRightImage: String?,
	@SerializedName("carousel_left_image") val carouselLeftImage: String?,
	@SerializedName("carousel_title_image") val carouselTitleImage: String?,
	@SerializedName("use_logo_title") val useLogoTitle: Boolean?,
	@SerializedName("highlighted_items_text") val highlightedItemsText: String?,
	@SerializedName("description") val description: String?,
	@SerializedName("is_collapsible") val isCollapsible: Boolean?,
	@SerializedName("category_variant") val categoryVariant: Int?,
	@SerializedName("hide_title") val hideTitle: Boolean?
)
{
	/**
	 * Hand-written summary that prints promotionCategoryId as promotionId and leaves out
	 * highlightedCarouselTextColor; nested lists print through their elements' own toString.
	 */
	override fun toString(): String {
		return "CategoryGroupDto(promotionId=$promotionCategoryId, title=$title, englishTitle=$englishTitle, type=$type, categories=$categories, products=$products, hasMoreProducts=$hasMoreProducts, isManualCarousel=$isManualCarousel, isHighlightedCarousel=$isHighlightedCarousel, highlightedCarouselColor=$highlightedCarouselColor, carouselRightImage=$carouselRightImage, carouselLeftImage=$carouselLeftImage, carouselTitleImage=$carouselTitleImage, useLogoTitle=$useLogoTitle, highlightedItemsText=$highlightedItemsText, description=$description, isCollapsible=$isCollapsible, categoryVariant=$categoryVariant, hideTitle=$hideTitle)"
	}
}
