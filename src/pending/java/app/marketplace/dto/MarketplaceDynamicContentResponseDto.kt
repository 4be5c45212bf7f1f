package app.marketplace.dto

import com.google.gson.g_2
import p6.c_2

/**
 * Blocks stay as an untyped g_2 value, parsed later; the pagination token may be null.
 */
data class MarketplaceDynamicContentResponseDto(
    @c_2("blocks") val blocks: g_2?,
    @c_2("pagination_token") val paginationToken: String?
)
