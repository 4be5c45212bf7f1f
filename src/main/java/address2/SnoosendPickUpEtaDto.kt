/*
 * Holds one pickup time read from the JSON key formatted_pickup_time; a JSON null stays null.
 */
package address2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.data.entity.SnoosendPickUpEtaDto")
data class SnoosendPickUpEtaDto(
    @SerialName("formatted_pickup_time")
    val formattedPickupTime: String?,
)
