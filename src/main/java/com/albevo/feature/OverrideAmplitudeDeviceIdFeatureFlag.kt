/*
 * Gson fills an on/off switch and a nullable minimum version code, which overrides the bounded
 * base class property.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class OverrideAmplitudeDeviceIdFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    /**
     * Fixed display label for this flag.
     */
    override val featureTitle: String
        get() = "OPU-789 Override amplitude device id for our device id"
}
