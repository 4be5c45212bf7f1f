/*
 * Builds the "product_added" analytics event. Each constructor argument goes into a parameter map
 * under a fixed snake_case key. That map is passed to the AnalyticsEvent superclass together with
 * the event name and two providers, Amplitude and Firebase. The class keeps no state of its own,
 * so every value is fixed once the event is constructed.
 */
package analytics.events

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Optional arguments left unset still become map entries, holding null, "" or true. They are not
 * left out. Some keys differ from the parameter names: valvaBex goes under "multi_cart", and
 * marketplaceMainCategories goes under "mp_category_ids".
 */
class ProductAddedEvent(
    productId: String,
    productName: String,
    productPrice: Double,
    productQuantity: Int,
    requiredOptions: List<String>,
    productAddons: List<String>,
    merchantId: Int,
    merchantName: String,
    brandId: String,
    sourceType: String,
    discount: Int? = null,
    sliderName: String? = null,
    sliderPosition: Int? = null,
    sliderProductPosition: Int? = null,
    mainCategoryId: String? = null,
    valvaBex: Boolean = true,
    marketplaceMainCategories: List<String>,
    marketplaceSubCategories: List<String>,
    resultGrouping: Int? = null,
    searchTerm: String = "",
    flashSaleCarouselName: String? = "",
    flashSaleCarouselPosition: Int? = null
) : AnalyticsEvent(
    "product_added",
    mapOf(
        "product_id" to productId,
        "product_name" to productName,
        "product_price" to productPrice,
        "product_quantity" to productQuantity,
        "product_required_options" to requiredOptions,
        "product_addons" to productAddons,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "source_type" to sourceType,
        "discount" to discount,
        "slider_name" to sliderName,
        "slider_position" to sliderPosition,
        "slider_product_position" to sliderProductPosition,
        "main_category_id" to mainCategoryId,
        "multi_cart" to valvaBex,
        "mp_category_ids" to marketplaceMainCategories,
        "mp_subcategory_ids" to marketplaceSubCategories,
        "result_grouping" to resultGrouping,
        "search_term" to searchTerm,
        "flash_sale_carousel_name" to flashSaleCarouselName,
        "flash_sale_carousel_position" to flashSaleCarouselPosition
    ),
    listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_FIREBASE
    )
)
