/*
 * Serializable record of an ETA change, holding the old and new formatted ETA strings and the
 * affected products. Any of the three fields may be null.
 */
package app.valvabex.diff

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.data.entity.changes.diff.EtaDiffDto")
data class EtaDiffDto(
    @SerialName("new_formatted_eta") val newFormattedEta: String?,
    @SerialName("old_formatted_eta") val oldFormattedEta: String?,
    @SerialName("affected_products") val affectedProducts: List<EtaDiffItemDto>?
)
