/*
 * Carries the favorite merchants push notification flag parsed from JSON, bounded by a nullable
 * version name that overrides the base class property.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class FavoriteSubscriptionFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "SSP-408 Favorite Merchants Automated PNs"
}
