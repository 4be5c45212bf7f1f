/*
 * Gson sets an enabled switch and an optional minimum version name string, which overrides the
 * property of the version-name-bounded base class.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class QuestsFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CHAR-448 Quests – Loyalty Program"
}
