package com.albevo.feature.snoosend

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

// [SEND-108]
data class SnoosendMapOnMainPageFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * The title is a fixed label. The version bound is a nullable version name string, not a code.
     */
    override val featureTitle: String
        get() = "SEND-108 Maps on Parcelo main page"
}
