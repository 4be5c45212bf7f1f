package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import s5.c_2

/**
 * Switches quests on; a null minVersionName defers the version bound to the base class.
 */
data class QuestsFeatureFlag(
    @field:c_2("is_enabled") val isEnabled: Boolean,
    @field:c_2("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CHAR-448 Quests – Loyalty Program"
}
