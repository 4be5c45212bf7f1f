package app.marketplace.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Blocks stay as an untyped JsonElement value, parsed later; the pagination token may be null.
 */
data class MarketplaceDynamicContentResponseDto(
    @SerializedName("blocks") val blocks: JsonElement?,
    @SerializedName("pagination_token") val paginationToken: String?
)
