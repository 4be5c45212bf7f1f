package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag read from remote config keys "is_enabled" and "min_version_name"; a null minimum version
 * means no version bound.
 */
data class ValvabexBannerFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATZ-664 Valvabex information banner"
}
