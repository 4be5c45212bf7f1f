package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Controls favorite merchant push notifications, bounded by version name; minVersionName is
 * nullable.
 */
data class FavoriteSubscriptionFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "SSP-408 Favorite Merchants Automated PNs"
}
