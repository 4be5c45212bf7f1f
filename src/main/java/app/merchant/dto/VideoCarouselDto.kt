/*
 * Gson-mapped video carousel for a category and feed, where the JSON key videos fills the property
 * named video.
 */
package app.merchant.dto

import com.google.gson.annotations.SerializedName

data class VideoCarouselDto(
    @SerializedName("title") val title: String?,
    @SerializedName("category_id") val categoryId: String?,
    @SerializedName("feed_id") val feedId: String?,
    @SerializedName("videos") val video: List<VideoModelDto>?
)
