/*
 * Describes one product record that kotlinx.serialization reads from or writes to JSON, mapping
 * snake_case keys onto Kotlin properties through @SerialName and decoding the additionals array
 * into a list of CartAdditionalDto.
 */
package app.product.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable but none has a default, so under default Json settings each key must
 * be present in the input, though its value may be null. The price and price_old values stay
 * strings, while min_price and base_price decode as doubles.
 */
@Serializable
data class ProductDataDto(
    val id: Int?,
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    val description: String?,
    val price: String?,
    @SerialName("price_old")
    val priceOld: String?,
    @SerialName("min_price")
    val minPrice: Double?,
    @SerialName("base_price")
    val basePrice: Double?,
    val discount: Double?,
    @SerialName("category_id")
    val categoryId: Int?,
    @SerialName("menu_id")
    val menuId: Int?,
    val promoted: Int?,
    val images: List<String>?,
    @SerialName("stock_count")
    val stockCount: Int?,
    @SerialName("merchant_id")
    val merchantId: Int?,
    @SerialName("additional_required")
    val additionalRequired: Int?,
    val deleted: Boolean?,
    @SerialName("is_instock")
    val isInStock: Boolean?,
    @SerialName("additionals")
    val additions: List<CartAdditionalDto>?,
    @SerialName("is_food_merchant")
    val isFoodMerchant: Boolean?,
    @SerialName("business_unit_id")
    val businessUnitId: String?,
    @SerialName("business_unit_main_category_id")
    val mainCategoryId: String?,
    @SerialName("product_id")
    val productId: String?,
    @SerialName("vertical")
    val productVertical: Int?,
    @SerialName("has_buy_one_get_one")
    val hasBuyOneGetOne: Boolean?,
    @SerialName("product_order_limit")
    val productOrderLimit: Int?,
    @SerialName("marketplace_main_categories")
    val marketplaceMainCategories: List<String>?,
    @SerialName("marketplace_sub_categories")
    val marketplaceSubCategories: List<String>?,
    @SerialName("city_id")
    val cityId: Int?,
    @SerialName("tax_value")
    val taxValue: Int?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName( "is_available")
    val isAvailable: Boolean?
)
