/*
 * Wraps one BannerDto with a success flag, both null when the JSON omits them.
 */
package app.merchant.dto

import app.banner.dto.BannerDto
import com.google.gson.annotations.SerializedName

data class BannerResponseDto(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("data")
    val data: BannerDto?,
)
