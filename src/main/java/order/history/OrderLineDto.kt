/*
 * Holds one order line decoded by kotlinx.serialization from snake_case JSON keys. Every property
 * is nullable and has no default, so with default Json settings each key must be present, though
 * its value may be null.
 */
package order.history

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import merchant.data.entity.AdditionalDto

/**
 * The additional_options key fills additionalData, so searching for the property name will not
 * find the JSON key.
 */
@Serializable
data class OrderLineDto(
    @SerialName("id") val id: Int?,
    @SerialName("product_id") val productId: String?,
    @SerialName("product_image_url") val productImageUrl: String?,
    @SerialName("name") val name: String?,
    @SerialName("english_name") val englishName: String?,
    @SerialName("base_price") val basePrice: Double?,
    @SerialName("total_price") val totalPrice: Double?,
    @SerialName("units_count") val unitsCount: Int?,
    @SerialName("additional_options") val additionalData: List<AdditionalDto>?,
    @SerialName("marketplace_main_categories") val marketplaceMainCategories: List<String>?,
    @SerialName("marketplace_sub_categories") val marketplaceSubCategories: List<String>?,
    @SerialName("is_free_bundle_item") val isFreeBundleItem: Boolean?,
)
