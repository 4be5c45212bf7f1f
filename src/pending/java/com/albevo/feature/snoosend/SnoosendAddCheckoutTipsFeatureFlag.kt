package com.albevo.feature.snoosend

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

// [CATZ-781]
data class SnoosendAddCheckoutTipsFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * The title is a constant label. Both fields are read from the serialized keys named in the
     * constructor annotations.
     */
    override val featureTitle: String
        get() = "CATZ-781 Add checkout tips"
}
