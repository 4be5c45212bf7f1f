/*
 * Holds a phone number, a call-enabled flag, a title and a subtitle, all nullable; the JSON key
 * "sub_title" maps to subtitle.
 */
package merchant.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ConsultationDto(
    @SerialName("phone") val phone: String?,
    @SerialName("enable_call") val enableCall: Boolean?,
    @SerialName("title") val title: String?,
    @SerialName("sub_title") val subtitle: String?
)
