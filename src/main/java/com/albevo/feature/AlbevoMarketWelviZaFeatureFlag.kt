/*
 * Maps is_enabled and min_version_name from JSON through Gson into a version-bounded flag whose
 * featureTitle getter returns the same constant string on every read.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class AlbevoMarketWelviZaFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "APOLLO-603 Acme Marketplace timed banners"
}
