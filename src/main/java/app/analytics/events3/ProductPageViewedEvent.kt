package app.analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.MerchantType

/**
 * This event tracks when a user views a product page.
 * It includes details about both the product and the merchant.
 */
class ProductPageViewedEvent(
    productId: Int,
    productName: String,
    productPrice: Double,
    sourceType: String,
    merchantId: Int,
    merchantName: String,
    brandId: String,
    mainCategoryId: String,
    productDescription: String,
    type: MerchantType?,

    sliderName: String?,
    sliderPosition: Int?,
    sliderProductPosition: Int?,
    mpCategoryId: String?,
    mpSubcategoryId: String?,
    searchTerm: String,
    videoId: Int?,
    flashSaleCarouselName: String?,
    flashSaleCarouselPosition: Int?
) : AnalyticsEvent(
    "product_page_viewed",
    mapOf(
        "product_id" to productId,
        "product_name" to productName,
        "product_price" to productPrice,
        "source_type" to sourceType,
        "merchant_id" to merchantId,
        "merchant_name" to merchantName,
        "brand_id" to brandId,
        "main_category_id" to mainCategoryId,
        "product_description" to productDescription,
        "merchant_type" to type,
        "slider_name" to sliderName,
        "slider_position" to sliderPosition,
        "slider_product_position" to sliderProductPosition,
        "mp_category_id" to mpCategoryId,
        "mp_subcategory_id" to mpSubcategoryId,
        "search_term" to searchTerm,
        "video_id" to videoId,
        "flash_sale_carousel_name" to flashSaleCarouselName,
        "flash_sale_carousel_position" to flashSaleCarouselPosition
    ),
    listOf(
        AnalyticsProvider.ANALYTICS_AMPLITUDE,
        AnalyticsProvider.ANALYTICS_FIREBASE
    )
)
