/*
 * Gson fills an is_enabled switch and an optional min_version_name that overrides the one in the
 * version-bounded base.
 */
package com.albevo.feature.apollo

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class MarketplaceHomepageNewTabsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    /**
     * Computed on each access and not part of data-class equality.
     */
    override val featureTitle: String
        get() = "APOLLO-980 Marketplace Homepage New Tabs"
}
