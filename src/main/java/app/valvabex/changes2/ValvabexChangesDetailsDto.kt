/*
 * Serializable detail record whose difference stays an untyped JsonObject.
 */
package app.valvabex.changes2

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonObject

/**
 * The JSON keys difference_type and difference map to diffType and diff.
 */
@Serializable
data class ValvabexChangesDetailsDto(
    val header: String?,
    @SerialName("difference_type") val diffType: Int?,
    @SerialName("difference") val diff: JsonObject?
)
