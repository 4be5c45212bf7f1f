/*
 * Gson reads is_enabled and a nullable min_version_name from JSON into this flag.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

/**
 * This is a plain class, not a data class, so equality is by identity rather than by field values.
 */
class MarketplaceComplexProductChangeBasedFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "APOLLO-312 Removing and adding bottom sheet for complex product"
}
