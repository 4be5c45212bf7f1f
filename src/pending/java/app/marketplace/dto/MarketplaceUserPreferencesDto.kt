package app.marketplace.dto

import com.google.gson.annotations.SerializedName
import com.google.gson.g_2

/**
 * Whole preferences object is kept unparsed as g_2 and may be null.
 */
data class MarketplaceUserPreferencesDto(
    @SerializedName("user_preferences") val userPreferences: g_2?
)
