package app.marketplace.dto

import com.google.gson.g_2
import p6.c_2

/**
 * Keeps only user preferences; fast filters are not part of this type.
 */
data class MarketplaceSettingsDtoV3(
    @c_2("user_preferences") val userPreferences: g_2?,
)
