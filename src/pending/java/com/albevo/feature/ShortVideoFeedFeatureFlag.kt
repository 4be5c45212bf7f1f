package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * The position value is an Int taken as given; no range check happens here.
 */
data class ShortVideoFeedFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("position") val position: Int,
    @c_2("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "SSP-1178 Short Video Feed"
}
