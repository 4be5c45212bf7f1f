/*
 * Describes one brand as read by Gson: its name, English name, owning merchant, image URLs,
 * product view style and a delivery estimate split into separate value and unit strings.
 */
package app.merchant.dto

import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.annotations.SerializedName

/**
 * The property mainCategoryId reads the business_unit_main_category_id key, which the feed DTOs
 * call businessUnitId, and merchantId is an Int here but a Long in BrandBannerDto.
 */
data class BrandDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("merchant_id")
    val merchantId: Int?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("estimated_delivery_time_value")
    val estimatedDeliveryTimeValue: String?,
    @SerializedName("estimated_delivery_time_unit")
    val estimatedDeliveryTimeUnit: String?,
    @SerializedName("product_view")
    val productView: ProductViewTypeDto?,
    @SerializedName("english_name")
    val englishName: String?,
    @SerializedName("image_url_header")
    val imageUrlHeader: String?,
    @SerializedName("business_unit_main_category_id")
    val mainCategoryId: String?,
)
