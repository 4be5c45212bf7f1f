/*
 * Carries title, subtitle and timer texts, each in an English and a locale variant, mapped from
 * snake_case JSON keys; any of them may be null.
 */
package order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StatusTextsDto(
    @SerialName("title_en") val titleEn: String?,
    @SerialName("subtitle_en") val subtitleEn: String?,
    @SerialName("timer_en") val timerEn: String?,
    @SerialName("title_locale") val titleLocale: String?,
    @SerialName("subtitle_locale") val subtitleLocale: String?,
    @SerialName("timer_locale") val timerLocale: String?
)
