/*
 * Holds one popular product record decoded from JSON by kotlinx.serialization, with each
 * @SerialName mapping a snake_case key to a camelCase property.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable with no default, so an explicit JSON null decodes to null. The key
 * business_unit_main_category_id is stored in mainCategoryId. Delivery time comes as two separate
 * strings, a value and a unit.
 */
@Serializable
data class MerchantPopularProductDto(
    @SerialName("merchant_id")
    val merchantId: Int?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("image_url_header")
    val imageUrlHeader: String?,
    @SerialName("estimated_delivery_time_value")
    val estimatedDeliveryTimeValue: String?,
    @SerialName("estimated_delivery_time_unit")
    val estimatedDeliveryTimeUnit: String?,
    @SerialName("name")
    val name: String?,
    @SerialName("product_view")
    val productView: String?,
    @SerialName("english_name")
    val englishName: String?,
    @SerialName("business_unit_main_category_id")
    val mainCategoryId: String?,
    @SerialName("url_friendly_name")
    val urlFriendlyName: String?,
    @SerialName("branch_id")
    val branchId: String?,
)
