/*
 * Gson reads is_enabled and a nullable min_version_name from JSON, and the title is a constant.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

/**
 * This is a plain class, so equality is by identity.
 */
class MarketplaceSubcategorySearchFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "APOLLO-350 Marketplace subcategory search"
}
