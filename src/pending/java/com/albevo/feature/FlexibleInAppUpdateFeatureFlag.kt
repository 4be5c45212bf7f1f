package com.albevo.feature

import com.albevo.featuretoggle.entity.VersionedFeature
import p6.c_2

/**
 * Versions come as one versionCodes string rather than a single minimum bound.
 */
data class FlexibleInAppUpdateFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("version_codes")
    val versionCodes
    : String
) : VersionedFeature {
    override fun getFeatureTitle() = "CATT-79 Flexible In-App Update"
}
