/*
 * One carousel video as Gson reads it, with nullable id, name, video URL and thumbnail URL.
 */
package app.merchant.dto

import com.google.gson.annotations.SerializedName

data class VideoModelDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("video_url") val videoUrl: String?,
    @SerializedName("thumb_url") val thumbUrl: String?
)
