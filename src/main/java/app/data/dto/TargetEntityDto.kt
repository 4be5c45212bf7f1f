/*
 * Describes the entity a box targets, by numeric type and string object id.
 */
package app.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only additional_info has a default, so a missing key decodes to null; its values may be null
 * too.
 */
@Serializable
class TargetEntityDto(
    val type: Int?,

    @SerialName("legacy_link_id")
    val legacyLinkId: Int?,

    @SerialName("object_id")
    val objectId: String?,

    val name: String?,
    val status: String?,

    @SerialName("additional_info")
    val additionalInfo: Map<String, String?>? = null
)
