package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Bounded by an integer version code rather than by a version name.
 */
data class ShowSnoosendTabFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "NBT-33 Add snoosend tab to main screen"

}
