/*
 * Gson model of a banners response with optional data, message and status.
 */
package dto

import app.banner.dto.BannerDto
import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so keys missing from the JSON read as null.
 */
data class BannersResponseDto(
    @SerializedName("data")
    val data: List<BannerDto>?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("status")
    val status: String?
)
