/*
 * Gson-mapped cart line for a bundle, holding quantity, base and discounted price, and per-product
 * prices for the paid and free items.
 */
package bundle4

import com.google.gson.annotations.SerializedName

/**
 * Cart item of bundle product DTO.
 */
class BundleCartItemDto(
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("price") val price: Double?,
    @SerializedName("price_after_discount") val priceAfterDiscount: Double?,
    @SerializedName("bundle_items") val bundleItems: List<BundleCartItemPriceDto>?,
    @SerializedName("free_bundle_items") val freeBundleItems: List<BundleCartItemPriceDto>?
) {
    /**
     * One product and its price; used for both the paid and the free item lists, and every field
     * may be null.
     */
    class BundleCartItemPriceDto(
        @SerializedName("product_id") val productId: String?,
        @SerializedName("price") val price: Double?
    )
}
