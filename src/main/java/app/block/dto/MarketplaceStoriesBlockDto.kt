/*
 * Gson-mapped stories block whose nullable "body" carries the list of StoryDto.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class MarketplaceStoriesBlockDto(
    @SerializedName("body")
    val body: MarketplaceStoriesItemsBlockBodyDto?
)
