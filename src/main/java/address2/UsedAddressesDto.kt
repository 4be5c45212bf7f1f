/*
 * Serializable record of an address entry with coordinates, contact fields and an icon.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Properties lack defaults, so decoding needs every key present, though values may be null.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.entity.UsedAddressesDto")
data class UsedAddressesDto(
    @SerialName("address_type")
    val addressType: Int?,
    val label: String?,
    val address: String?,
    val lat: Double?,
    val lng: Double?,
    @SerialName("flat_number")
    val flatNumber: String?,
    val name: String?,
    val phone: String?,
    val notes: String?,
    @SerialName("icon_url")
    val iconUrl: String?
)
