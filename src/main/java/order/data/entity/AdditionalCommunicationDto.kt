/*
 * Holds an icon id with English and localized text, each nullable and decoded from its snake_case
 * JSON key.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdditionalCommunicationDto(
    @SerialName("icon_id") val iconId: String?,
    @SerialName("text_en") val textEn: String?,
    @SerialName("text_locale") val textLocale: String?
)
