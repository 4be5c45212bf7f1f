/*
 * Serializable DTO for one contact reason: its id, text and count of child reasons, all nullable.
 */
package refund

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.support.data.entity.ContactReasonDto")
data class ContactReasonDto(
    @SerialName("id") val id: String?,
    @SerialName("text") val text: String?,
    @SerialName("children_count") val childrenCount: Int?
)
