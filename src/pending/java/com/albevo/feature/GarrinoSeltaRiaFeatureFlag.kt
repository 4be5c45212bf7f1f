package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Both fields come from the annotated keys; the minimum version name may be null.
 */
data class GarrinoSeltaRiaFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "QCA-2174 Garrino Flash Sale in Order Tracking"

}
