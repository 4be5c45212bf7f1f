package app.marketplace.dto

import com.google.gson.g_2
import p6.c_2

/**
 * Holds only fast filters, as an untyped g_2 value that may be null.
 */
data class MarketplaceSettingsDto(
    @c_2("fast_filters") val fastFilters: g_2?
)
