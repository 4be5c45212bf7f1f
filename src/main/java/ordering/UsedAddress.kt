/*
 * Stores an address with its type label, latitude and longitude, flat number and icon URL; the
 * label, name, phone and notes may be null.
 */
package ordering

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.entity.AddressTypeLabel

data class UsedAddress(
    val addressTypeLabel: AddressTypeLabel,
    val label: String?,
    val address: String,
    val lat: Double,
    val lng: Double,
    val flatNumber: String,
    val name: String?,
    val phone: String?,
    val notes: String?,
    val iconUrl: String
)
