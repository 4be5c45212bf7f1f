package app.order.dto

import p6.c_2

/**
 * Each text comes in an English and a locale variant; any field may be null when absent from the
 * payload.
 */
data class StatusTextsDto(
    @c_2("title_en") val titleEn: String?,
    @c_2("subtitle_en") val subtitleEn: String?,
    @c_2("timer_en") val timerEn: String?,
    @c_2("title_locale") val titleLocale: String?,
    @c_2("subtitle_locale") val subtitleLocale: String?,
    @c_2("timer_locale") val timerLocale: String?
)
