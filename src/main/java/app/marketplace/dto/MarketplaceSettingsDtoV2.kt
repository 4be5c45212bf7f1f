/*
 * Keeps fast filters and user preferences as raw JsonElement values, each null when its key is
 * absent.
 */
package app.marketplace.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class MarketplaceSettingsDtoV2(
    @SerializedName("fast_filters") val fastFilters: JsonElement?,
    @SerializedName("user_preferences") val userPreferences: JsonElement?
)
