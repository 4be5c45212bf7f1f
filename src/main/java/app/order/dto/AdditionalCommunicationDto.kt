/*
 * Carries an icon id plus English and localized text; Gson leaves any missing key null.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

data class AdditionalCommunicationDto(
    @SerializedName("icon_id") val iconId: String?,
    @SerializedName("text_en") val textEn: String?,
    @SerializedName("text_locale") val textLocale: String?
)
