/*
 * Products block body; items stay an unparsed Gson JsonElement, so any JSON shape deserializes.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class ProductsBlockBodyDto(
    @SerializedName("items") val items: com.google.gson.JsonElement?,
    @SerializedName("extra_items_count") val extraItemsCount: Int?,
)
