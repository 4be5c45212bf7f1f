/*
 * Gson reads an on/off switch and a nullable minimum version name, so the base class bounds this
 * flag by version name, not code.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class QuestsAutoScrollFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CHAR-1059 Quests Autoscroll"
}
