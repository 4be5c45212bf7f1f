/*
 * Gson-mapped subcategory body: a nullable SimpleProductItemDto list plus the nullable
 * "extra_items_count" integer.
 */
package app.block.dto

import app.marketplace.dto.SimpleProductItemDto
import com.google.gson.annotations.SerializedName

data class SubcategoryBlockBodyDto(
    @SerializedName("items")
    val items: List<SimpleProductItemDto>?,
    @SerializedName("extra_items_count")
    val extraItemsCount: Int?
)
