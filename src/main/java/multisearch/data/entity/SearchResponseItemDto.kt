/*
 * Describes one item of a search response as decoded by kotlinx.serialization, carrying merchant,
 * business-unit, product, pricing, stock and category fields, with nested additional data decoded
 * through AdditionsDto.
 */
package multisearch.data.entity

import app.product.entity.AdditionsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps snake_case JSON keys to these properties, and unannotated ones use their own
 * names. No property has a default value, so under the default Json configuration every key must
 * be present. englishName is the only non-nullable property, so a null there fails decoding.
 * Prices arrive as strings in price and priceOld but as numbers in minPrice and basePrice.
 */
@Serializable
class SearchResponseItemDto (
    @SerialName("brand_id") val brandId: String?,
    @SerialName("merchant_name") val merchantName: String?,
    @SerialName("merchant_english_name") val merchantEnglishName: String?,
    @SerialName("merchant_status") val merchantStatus: String?,
    @SerialName("merchant_id") val merchantId: Int?,
    @SerialName("business_unit_id") val businessUnitId: String?,
    @SerialName("business_unit_main_category_id") val businessUnitMainCategoryId: String?,
    @SerialName("is_food_merchant") val isFoodMerchant: Boolean?,
    val name: String?,
    @SerialName("english_name") val englishName: String,
    val id: Int?,
    @SerialName("product_id") val productId: String?,
    @SerialName("image_url") val imageUrl: String?,
    val images: List<String>?,
    val price: String?,
    @SerialName("price_old") val priceOld: String?,
    @SerialName("min_price") val minPrice: Double?,
    @SerialName("base_price") val basePrice: Double?,
    val description: String?,
    @SerialName("is_instock") val isInstock: Boolean?,
    val discount: Double?,
    @SerialName("not_rounded_discount") val notRoundedDiscount: Double?,
    @SerialName("stock_count") val stockCount: Int?,
    val promoted: Int?,
    @SerialName("has_buy_one_get_one") val hasBuyOneGetOne: Boolean?,
    @SerialName("additional_required") val additionalRequired: Int?,
    @SerialName("product_order_limit") val productOrderLimit: Int?,
    @SerialName("additional_data") val additionalData: List<AdditionsDto>?,
    @SerialName("is_available") val isAvailable: Boolean?,
    val vertical: Int?,
    @SerialName("marketplace_sub_categories")val marketplaceSubCategories:List<String>?,
    @SerialName("marketplace_main_categories") val marketplaceMainCategories:List<String>?
)
