/*
 * Gson-mapped body of a banners block: the "items" JSON array of banner entries, null when absent.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class BannersBlockBodyDto(
    @SerializedName("items")
    val items: List<SimpleBannerItemDto>?
)
