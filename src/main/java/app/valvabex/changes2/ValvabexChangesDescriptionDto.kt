/*
 * Serializable change summary with a flag, a description and a detail list.
 */
package app.valvabex.changes2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * The JSON key is_changed maps to isChanged.
 */
@Serializable
data class ValvabexChangesDescriptionDto(
    @SerialName("is_changed") val isChanged: Boolean?,
    val description: String?,
    val details: List<ValvabexChangesDetailsDto>?
)
