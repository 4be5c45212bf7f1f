/*
 * Decodes a product-details payload with kotlinx.serialization into one flat data class, renaming
 * snake_case keys to camelCase properties through @SerialName. The nested additions list and the
 * merchant summary are decoded by their own serializers.
 */
package app.product.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import merchant.dto.MerchantShortDto

/**
 * Every property is nullable but none has a default, so a key sent as JSON null decodes to null,
 * while a missing key still fails under default Json settings. The price fields mix formats: price
 * and priceOld are strings, but minPrice and basePrice are doubles. The promoted and
 * additionalRequired flags arrive as integers.
 */
@Serializable
data class ProductDetailsDto(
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
    @SerialName("not_rounded_discount")
    val discountNotRounded: Double?,
    @SerialName("category_id")
    val categoryId: Int?,
    @SerialName("menu_id")
    val menuId: Int?,
    val promoted: Int?,
    val images: List<String>?,
    @SerialName("merchant_id")
    val merchantId: Int?,
    @SerialName("stock_count")
    val stockCount: Int?,
    @SerialName("additional_required")
    val additionalRequired: Int?,
    @SerialName("additional_data")
    val additionalData: List<AdditionsDto>?,
    @SerialName("merchant")
    val merchantShort: MerchantShortDto?,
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
    @SerialName("is_favorite_product")
    val isFavouriteProduct: Boolean?,
    @SerialName("is_product_replacement_supported")
    val isProductReplacementSupported: Boolean?

)
