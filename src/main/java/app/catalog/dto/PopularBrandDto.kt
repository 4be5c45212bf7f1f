/*
 * Models a featured brand entry from JSON with a merchant id, card and header images, an estimated
 * delivery time split into value and unit strings, and branch and main category ids.
 */
package app.catalog.dto

import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.annotations.SerializedName

/**
 * As a data class it compares all eleven properties, so two entries are equal only when every
 * field matches, nulls included.
 */
data class PopularBrandDto(
    @SerializedName("merchant_id")
    val merchantId: Int?,

    @SerializedName("image_url")
    val imageUrl: String?,

    @SerializedName("image_url_header")
    val imageUrlHeader: String?,

    @SerializedName("estimated_delivery_time_value")
    val estimatedDeliveryTimeValue: String?,

    @SerializedName("estimated_delivery_time_unit")
    val estimatedDeliveryTimeUnit: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("product_view")
    val productView: ProductViewTypeDto?,

    @SerializedName("english_name")
    val englishName: String?,

    @SerializedName("business_unit_main_category_id")
    val mainCategoryId: String?,

    @SerializedName("url_friendly_name")
    val urlFriendlyName: String?,

    @SerializedName("branch_id")
    val branchId: String?
)
