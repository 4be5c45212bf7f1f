/*
 * Gson reads is_enabled and a nullable min_version_name from JSON into this flag.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

/**
 * As a data class, equals and copy use both constructor fields.
 */
data class MarketplaceHomePagePBSearchFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "APOLLO-590 Product-based search on Marketplace home page"
}
