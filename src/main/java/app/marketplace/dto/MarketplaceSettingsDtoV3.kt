/*
 * Keeps only user preferences, as a raw JsonElement that may be null.
 */
package app.marketplace.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class MarketplaceSettingsDtoV3(
    @SerializedName("user_preferences") val userPreferences: JsonElement?,
)
