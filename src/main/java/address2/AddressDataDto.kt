/*
 * Carries one address with coordinates and contact details, mapped by kotlinx.serialization to the
 * JSON keys named on each field.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level SerialName keeps the serial type name fixed, even if the class is moved to
 * another package.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.entity.AddressDataDto")
data class AddressDataDto(
    @SerialName("address") val address: String,
    @SerialName("lat") val latitude: Double,
    @SerialName("lng") val longitude: Double,
    @SerialName("name") val name: String,
    @SerialName("phone") val phone: String,
    @SerialName("notes") val notes: String,
    @SerialName("flat_number") val flatNum: String
)
