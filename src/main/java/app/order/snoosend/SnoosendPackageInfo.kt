/*
 * Describes a package, decoded from JSON. status has no @SerialName, so its key is "status",
 * beside the separate string field "current_status".
 */
package app.order.snoosend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SnoosendPackageInfo(
    @SerialName("name") val name: String?,
    @SerialName("header_image_url") val headerImageUrl: String?,
    @SerialName("item_description") val itemDescription: String?,
    @SerialName("current_status") val currentStatus: String?,
    val status: Int?
)
