/*
 * Holds status title, subtitle and timer strings, each in English and a locale variant; each is
 * nullable, so a missing key leaves only that text null.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

data class StatusTextsDto(
    @SerializedName("title_en") val titleEn: String?,
    @SerializedName("subtitle_en") val subtitleEn: String?,
    @SerializedName("timer_en") val timerEn: String?,
    @SerializedName("title_locale") val titleLocale: String?,
    @SerializedName("subtitle_locale") val subtitleLocale: String?,
    @SerializedName("timer_locale") val timerLocale: String?
)
