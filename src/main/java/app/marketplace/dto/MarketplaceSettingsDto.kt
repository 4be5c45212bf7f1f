package app.marketplace.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Holds only fast filters, as an untyped JsonElement value that may be null.
 */
data class MarketplaceSettingsDto(
    @SerializedName("fast_filters") val fastFilters: JsonElement?
)
