/*
 * Gson envelope for a banner list response. Its data, message and status fields are all nullable.
 */
package app.banner.dto

import com.google.gson.annotations.SerializedName

data class BannersResponseDto(
    @SerializedName("data") val data: List<BannerDto>?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?
)
