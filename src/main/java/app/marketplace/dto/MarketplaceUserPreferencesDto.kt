package app.marketplace.dto

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

/**
 * Whole preferences object is kept unparsed as JsonElement and may be null.
 */
data class MarketplaceUserPreferencesDto(
    @SerializedName("user_preferences") val userPreferences: JsonElement?
)
