package app.marketplace.dto

import p6.c_2

/**
 * Nullable fields, including the nested settings, which may be absent altogether and must be
 * checked before use.
 */
data class FeedDto(
    @c_2("id") val id: Int?,
    @c_2("name" ) val name: String?,
    @c_2("english_name") val englishName: String?,
    @c_2("icon_url") val iconUrl: String?,
    @c_2("is_main") val isMain: Boolean?,
    @c_2("settings") val settings: MarketplaceSettingsDtoV3?,
)
