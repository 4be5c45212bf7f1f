/*
 * Describes one merchant entry in a feed as read by Gson, with its ETA as value, unit and minimum,
 * a status string, inventory and food flags, branch and URL name, and promotions reusing the
 * MerchantDto.Promotion type.
 */
package app.merchant.dto

import app.catalog.dto.MerchantDto
import com.calleria.core.merchant.entity.ProductViewType
import com.google.gson.annotations.SerializedName

/**
 * Unlike BrandDto, product_view is read straight into the ProductViewType enum, so Gson leaves it
 * null for an unrecognised value; merchantId and branchId are strings, hasInventory is an Int
 * rather than a Boolean, and time_average lands in averagePreparationTime.
 */
data class MerchantFeedDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    val englishName: String?,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("time_value")
    val timeValue: String?,
    @SerializedName("time_unit")
    val timeUnit: String?,
    @SerializedName("min_eta")
    val minEta: Int?,
    @SerializedName("status_merchant")
    val statusMerchant: String?,
    @SerializedName("product_view")
    val productViewType: ProductViewType?,
    @SerializedName("merchant_id")
    val merchantId: String?,
    @SerializedName("business_unit_main_category_id")
    val businessUnitId: String?,
    @SerializedName("has_inventory")
    val hasInventory: Int?,
    @SerializedName("is_food_merchant")
    val isFoodMerchant: Boolean?,
    @SerializedName("branch_id")
    val branchId: String?,
    @SerializedName("time_average")
    val averagePreparationTime: Int?,
    @SerializedName("url_friendly_name")
    val urlFriendlyName: String?,
    @SerializedName("promotions")
    val promotions: List<MerchantDto.Promotion>?
)
