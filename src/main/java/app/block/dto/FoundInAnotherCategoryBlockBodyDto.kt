/*
 * Gson-mapped body holding a nullable list of SimpleProductItemDto and the nullable integer read
 * from "extra_items_count".
 */
package app.block.dto

import app.marketplace.dto.SimpleProductItemDto
import com.google.gson.annotations.SerializedName

data class FoundInAnotherCategoryBlockBodyDto(
    @SerializedName("items")
    val items: List<SimpleProductItemDto>?,
    @SerializedName("extra_items_count")
    val extraItemsCount: Int?
)
