/*
 * Gson-mapped banner list entry that wraps a nullable BannerDto under "banner".
 */
package app.block.dto

import app.banner.dto.BannerDto
import com.google.gson.annotations.SerializedName

data class SimpleBannerItemDto(
    @SerializedName("banner")
    val banner: BannerDto?
)
