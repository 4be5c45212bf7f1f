/*
 * Gson-mapped body whose "items" key holds a nullable list of StoryDto.
 */
package app.block.dto

import app.story.dto.StoryDto
import com.google.gson.annotations.SerializedName

data class MarketplaceStoriesItemsBlockBodyDto(
    @SerializedName("items")
    val items: List<StoryDto>?
)
