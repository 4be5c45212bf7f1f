/*
 * Maps one color entry from JSON by key through Gson; any missing key leaves its field null.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

data class ColorTokenDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("title" ) val title: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("color") val color: String?
)
