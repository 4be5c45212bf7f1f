/*
 * Holds a sub-cart's branch details as a serializable record whose snake_case JSON keys map to
 * camelCase properties.
 */
package valvabex.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so any field may decode as JSON null; properties without SerialName
 * use their own name as the key.
 */
@Serializable
data class SubCartBranchDto(
    val id: String?,
    @SerialName("legacy_id")
    val legacyId: Int?,
    @SerialName("business_unit_id")
    val businessUnitId: String?,
    @SerialName("main_category_id")
    val mainCategoryId: String?,
    val name: String?,
    @SerialName("english_name")
    val englishName: String?,
    @SerialName("product_view")
    val productView: String?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("is_schedule_delivery_available")
    val isScheduleDeliveryAvailable: Boolean?,
    @SerialName("is_own_delivery")
    val isOwnDelivery: Boolean?,
)
