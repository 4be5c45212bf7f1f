/*
 * Decodes a lat/lng coordinate pair from JSON; either coordinate may be null.
 */
package address2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LocationDto(
    @SerialName("lat")
    val latitude: Double?,
    @SerialName("lng")
    val longitude: Double?,
)
