/*
 * Describes one product in a feed as read by Gson: names, description, image, pricing, stock flag,
 * discount and promotions of the MerchantDto.Promotion type.
 */
package app.merchant.dto

import app.catalog.dto.MerchantDto
import com.google.gson.annotations.SerializedName

/**
 * The current and old prices arrive as strings while minPrice, basePrice and discount are doubles,
 * so callers must parse the strings before comparing them; id and merchantId are Int but productId
 * is a String.
 */
data class ProductFeedDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("merchant_id")
    val merchantId: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    val englishName: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("business_unit_main_category_id")
    val businessUnitId: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("price_old")
    val priceOld: String?,
    @SerializedName("min_price")
    val minPrice: Double?,
    @SerializedName("base_price")
    val basePrice: Double?,
    @SerializedName("is_instock")
    val isInStock: Boolean?,
    @SerializedName("discount")
    val discount: Double?,
    @SerializedName("promotions")
    val promotions: List<MerchantDto.Promotion>?
)
