package app.marketplace.dto

import com.google.gson.g_2
import p6.c_2

/**
 * Adds user preferences beside fast filters; both untyped and nullable.
 */
data class MarketplaceSettingsDtoV2(
    @c_2("fast_filters") val fastFilters: g_2?,
    @c_2("user_preferences") val userPreferences: g_2?
)
