package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import s5.c_2

/**
 * Enables quest auto-scroll; minVersionName is compared by BoundedByVersionNameFeatureFlag, not by
 * this class.
 */
data class QuestsAutoScrollFeatureFlag(
    @field:c_2("is_enabled") val isEnabled: Boolean,
    @field:c_2("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CHAR-1059 Quests Autoscroll"
}
