/*
 * A title in English and a localized form, each optional for Gson.
 */
package app.order.dto

import com.google.gson.annotations.SerializedName

class PositiveMomentDto(
    @SerializedName("title_en")
    val titleEn: String?,
    @SerializedName("title_locale")
    val titleLocale: String?
)
