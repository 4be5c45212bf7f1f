/*
 * Gson model of one product as carried in product list and product responses. It holds the
 * product's merchant and business-unit identity, pricing, stock, ordering limits, buy-one-get-one
 * flag and marketplace category names.
 */
package app.merchant.model3

import com.google.gson.annotations.SerializedName

/**
 * Prices come in two forms: price and priceOld are strings, while minPrice, basePrice and discount
 * are Doubles. Flags are mixed too: inStock and foodMerchant are Booleans, while promoted and
 * additionalRequired are Ints. Only englishName is declared non-null, yet Gson can still leave it
 * null when its key is absent.
 */
class Product2(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("english_name")
    val englishName: String,
    @SerializedName("brand_id")
    private val brandId: Int?,
    @SerializedName("merchant_name")
    val merchantName: String?,
    @SerializedName("merchant_english_name")
    val merchantEnglishName: String?,
    @SerializedName("merchant_status")
    val merchantStatus: String?,
    @SerializedName("business_unit_id")
    val businessUnitId: String?,
    @SerializedName("business_unit_main_category_id")
    val businessUnitMainCategoryId: String?,
    @SerializedName("merchant_id")
    val merchantId: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image_url")
    private val imageUrl: String?,
    @SerializedName("images")
    val images: List<String>?,
    @SerializedName("is_instock")
    val inStock: Boolean?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("min_price")
    val minPrice: Double?,
    @SerializedName("price_old")
    val priceOld: String?,
    @SerializedName("base_price")
    val basePrice: Double?,
    @SerializedName("discount")
    val discount: Double?,
    @SerializedName("promoted")
    val promoted: Int?,
    @SerializedName("stock_count")
    val stockCount: Int?,
    @SerializedName("additional_required")
    val additionalRequired: Int?,
    @SerializedName("is_food_merchant")
    val foodMerchant: Boolean?,
    @SerializedName("product_id")
    val productId: String?,
    @SerializedName("vertical")
    val vertical: Int?,
    @SerializedName("has_buy_one_get_one")
    val hasBuyOneGetOne: Boolean?,
    @SerializedName("product_order_limit")
    val productOrderLimit: Int?,
    @SerializedName("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @SerializedName("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?
)
