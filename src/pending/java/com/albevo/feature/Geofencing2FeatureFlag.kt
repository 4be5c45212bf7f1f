package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Geofencing 2.0 toggle, switched by isEnabled and bounded by a minimum version name.
 */
data class Geofencing2FeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override fun getFeatureTitle() = "SSP-118 Geofencing 2.0"

}
