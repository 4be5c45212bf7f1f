/*
 * Serializable address record whose fields are all nullable; snake_case JSON keys map to the
 * apartment and icon-type properties.
 */
package order.information

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The explicit serial name replaces the package-based default in the descriptor.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity.information.AddressInfoDto")
data class AddressInfoDto(
    val label: String?,
    val address: String?,
    @SerialName("apartment_info") val apartmentInfo: String?,
    @SerialName("address_icon_type") val addressIconType: Int?,
    val latitude: Double?,
    val longitude: Double?
)
