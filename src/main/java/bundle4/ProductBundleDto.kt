/*
 * Gson-mapped full detail of a product bundle, covering pricing with discount, stock count and
 * order limit, the owning merchant, and the paid and free item lists. The item lists are kept as
 * raw JsonObject values, so their inner structure is not mapped by this class. Every top-level
 * field is nullable, so any of them may be absent after parsing.
 */
package bundle4

import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Product bundle product details DTO.
 */
class ProductBundleDto(
    @SerializedName("bundle_id") val bundleId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("business_unit_main_category_id") val businessUnitMainCategoryId: String?,
    @SerializedName("merchant") val merchant: MerchantDto?,
    @SerializedName("price") val price: Double?,
    @SerializedName("discount") val discount: Double?,
    @SerializedName("stock_count") val stockCount: Int?,
    @SerializedName("product_order_limit") val productOrderLimit: Int?,
    @SerializedName("price_after_discount") val priceAfterDiscount: Double?,
    @SerializedName("bundle_items") val bundleItems: List<JsonObject>?,
    @SerializedName("free_bundle_items") val freeBundleItems: List<JsonObject>?
) {
    /**
     * Merchant that owns the bundle; hasInventory arrives as an Int rather than a Boolean, and
     * productView is mapped to ProductViewTypeDto.
     */
    class MerchantDto(
        @SerializedName("id") val merchantId: Int?,
        @SerializedName("name") val merchantName: String?,
        @SerializedName("english_name") val englishName: String?,
        @SerializedName("has_inventory") val hasInventory: Int?,
        @SerializedName("business_unit_id") val businessUnitId: String,
        @SerializedName("branch_id") val branchId: String?,
        @SerializedName("product_view") val productView: ProductViewTypeDto?,
        @SerializedName("status_merchant") val statusMerchant: String?,
        @SerializedName("is_food_merchant") val isFoodMerchant: Boolean,
    )
}
