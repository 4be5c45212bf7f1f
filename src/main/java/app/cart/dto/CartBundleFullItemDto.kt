/*
 * Describes one bundle as Gson reads it: prices, stock, order limit, names, categories, and its
 * component items as CartItemDto entries.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field but quantity is nullable, because Gson leaves absent JSON keys as null. Quantity is
 * a primitive Int, so a missing key leaves it at 0. productVertical is the only var and may be
 * reassigned after parsing.
 */
data class CartBundleFullItemDto(
    @SerializedName("bundle_id") val bundleId: String?,
    @SerializedName("base_price") val basePrice: Double?,
    @SerializedName("price") val price: Double?,
    @SerializedName("merchant_id") val merchantId: Int?,
    @SerializedName("stock_count") val stockCount: Int?,
    @SerializedName("product_order_limit") val productOrderLimit: Int?,
    @SerializedName("business_unit_main_category_id") val mainCategoryId: String?,
    @SerializedName("deleted") val deleted: Boolean?,
    @SerializedName("is_instock") val isInStock: Boolean?,
    @SerializedName("bundle_english_name") val bundleEnglishName: String?,
    @SerializedName("bundle_name") val bundleName: String?,
    @SerializedName("vertical") var productVertical: Int?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("bundle_items") val bundleItems: List<CartItemDto>?,
    @SerializedName("marketplace_main_categories") val marketplaceMainCategories: List<String>?,
    @SerializedName("marketplace_sub_categories") val marketplaceSubCategories: List<String>?

)
