/*
 * Carries a merchant's identity, status, contact details, delivery flags and coordinates as a
 * kotlinx-serializable value whose every field may be null.
 */
package order.information

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.ProductViewTypeDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name fixes the type's identifier apart from its package, while
 * field-level names map snake_case keys, such as logo_uri, onto differently named properties like
 * image.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.MerchantInfoDto")
data class MerchantInfoDto(
    val id: Int?,
    val name: String?,
    @SerialName("vertical") val merchantVertical: Int?,
    @SerialName("business_unit_id") val businessUnitId: String?,
    @SerialName("logo_uri") val image: String?,
    @SerialName("current_status") val currentStatus: String?,
    val status : Int?,
    @SerialName("product_view_type") val productViewType: ProductViewTypeDto?,
    val phone: String?,
    @SerialName("is_own_delivery") val isOwnDelivery: Boolean?,
    @SerialName("is_food_merchant") val isFoodMerchant: Boolean?,
    val distance: String?,
    @SerialName("english_name") val englishName: String?,
    val latitude: Double?,
    val longitude: Double?,
    @SerialName("courier_type") val courierType: String?
)
