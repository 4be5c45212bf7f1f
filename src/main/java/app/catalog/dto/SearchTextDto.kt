/*
 * Pairs a text with its English form, both nullable and compared by value.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class SearchTextDto(
    @SerializedName("text") val text: String?,
    @SerializedName("text_en") val textEn: String?
)
