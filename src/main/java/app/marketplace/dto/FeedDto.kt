/*
 * Decodes one feed entry from JSON by key, with every field null when its key is absent.
 */
package app.marketplace.dto

import com.google.gson.annotations.SerializedName

/**
 * Settings use the V3 shape, which holds only user preferences.
 */
data class FeedDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name" ) val name: String?,
    @SerializedName("english_name") val englishName: String?,
    @SerializedName("icon_url") val iconUrl: String?,
    @SerializedName("is_main") val isMain: Boolean?,
    @SerializedName("settings") val settings: MarketplaceSettingsDtoV3?,
)
