package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import s5.c_2

/**
 * Remote flag; a null minVersionCode leaves the lower build bound to BoundedFeatureFlag's own
 * handling.
 */
data class OverrideAmplitudeDeviceIdFeatureFlag(
    @field:c_2("is_enabled") val isEnabled: Boolean,
    @field:c_2("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "OPU-789 Override amplitude device id for our device id"
}
