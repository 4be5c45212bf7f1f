/*
 * Holds a toggle parsed by Gson from the JSON keys is_enabled and min_version_name, overriding the
 * base class's nullable minimum version and returning a fixed title.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class AlbevoMarketTabsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "APOLLO-518 Acme Marketplace feed tabs"
}
