package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

@Keep
data class CheckLocationBeforeOrderFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("allowed_distance_between_current_and_selected_location_in_meters")
    val checkingRadius: Int,
    @c_2("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-1312 Show model when cart location is far from current customer location"
}
