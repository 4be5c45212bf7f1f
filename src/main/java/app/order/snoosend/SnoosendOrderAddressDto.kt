/*
 * Holds an address string with lat and lng; the JSON keys equal the property names.
 */
package app.order.snoosend

import kotlinx.serialization.Serializable

@Serializable
data class SnoosendOrderAddressDto(
    val address: String?,
    val lat: Double?,
    val lng: Double?,
)
