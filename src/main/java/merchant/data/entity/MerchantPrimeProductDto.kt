/*
 * Describes one product record decoded by kotlinx.serialization from a JSON object: each
 * constructor property reads the key of the same name, or the snake_case key given by @SerialName,
 * and additional_data is decoded item by item with AdditionsDto's own serializer.
 */
package merchant.data.entity

import app.product.entity.AdditionsDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so a JSON null under any key decodes to null rather than failing; as
 * a plain class, not a data class, instances compare by reference and get no generated copy.
 */
@Serializable
class MerchantPrimeProductDto(
    val id: Int?,
    val name: String?,
    @SerialName("english_name") val englishName: String?,
    val description: String?,
    val price: Double?,
    @SerialName("price_old") val priceOld: Double?,
    @SerialName("min_price") val minPrice: Double?,
    @SerialName("base_price") val basePrice: Double?,
    val discount: Double?,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("additional_data") val additionalData: List<AdditionsDto>?,
    val images: List<String>?,
    @SerialName("menu_id") val menuId: Int?,
    @SerialName("merchant_id") val merchantId: Int?,
    @SerialName("merchant_name") val merchantName: String?,
    @SerialName("merchant_image_url") val merchantImageUrl: String?,
    @SerialName("merchant_status") val merchantStatus: String?,
    @SerialName("additional_required") val additionalRequired: Int?,
    val promoted: Int?,
    @SerialName("business_unit_main_category_id") val businessUnitMainCategoryId: String?,
    @SerialName("stock_count") val stockCount: Int?,
    @SerialName("product_id") val productId: String?,
    val vertical: Int?,
    @SerialName("marketplace_main_categories") val marketplaceMainCategories: List<String>?,
    @SerialName("marketplace_sub_categories") val marketplaceSubCategories: List<String>?,
)
