/*
 * Serializable address record with a label, address text, apartment details and coordinates, all
 * nullable.
 */
package app.order.snoosend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnoosendAddressInfoDto(
    val label: String?,
    val address: String?,
    @SerialName("apartment_info") val apartmentInfo: String?,
    val latitude: Double?,
    val longitude: Double?
)
