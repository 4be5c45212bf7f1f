/*
 * Gson model of one story; each field is left null when its JSON key is missing.
 */
package app.story.dto

import com.google.gson.annotations.SerializedName

data class StoryDto(
    @SerializedName("title") val title: String?,
    @SerializedName("title_color") val titleColor: String?,
    @SerializedName("image_url") val imageUrl: String?,
    @SerializedName("web_url") val webUrl: String?
)
