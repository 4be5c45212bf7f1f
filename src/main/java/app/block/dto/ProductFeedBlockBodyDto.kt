/*
 * Product feed block body holding an optional list of simple product items.
 */
package app.block.dto

import app.marketplace.dto.SimpleProductItemDto
import com.google.gson.annotations.SerializedName

data class ProductFeedBlockBodyDto(
    @SerializedName("items") val items: List<SimpleProductItemDto>?,
)
