/*
 * Gson-mapped banners block wrapper whose nullable "body" key holds the banner items.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class BannersBlockDto(
    @SerializedName("body")
    val body: BannersBlockBodyDto?
)
