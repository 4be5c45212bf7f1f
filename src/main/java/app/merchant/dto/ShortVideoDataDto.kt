/*
 * Gson-mapped short-video feed, whose title, feed id and video list may each be null.
 */
package app.merchant.dto

import com.google.gson.annotations.SerializedName

data class ShortVideoDataDto(
    @SerializedName("title") val title: String?,
    @SerializedName("feed_id") val feedId: String?,
    @SerializedName("videos") val videos: List<ShortVideoModelDto>?
)
