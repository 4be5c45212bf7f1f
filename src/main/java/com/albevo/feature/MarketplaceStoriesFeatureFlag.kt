/*
 * Gson reads is_enabled and a nullable min_version_name from JSON into this flag.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

/**
 * This is a plain class, so equality is by identity.
 */
class MarketplaceStoriesFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "APOLLO-25 Marketplace stories"
}
