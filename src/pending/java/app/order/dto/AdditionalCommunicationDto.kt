package app.order.dto

import p6.c_2

/**
 * Icon id plus English and locale text, each nullable when the payload omits it.
 */
data class AdditionalCommunicationDto(
    @c_2("icon_id") val iconId: String?,
    @c_2("text_en") val textEn: String?,
    @c_2("text_locale") val textLocale: String?
)
