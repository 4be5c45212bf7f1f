/*
 * Gson-mapped remote flag for quest auto-scrolling, switched by "is_enabled" and limited by an
 * optional minimum app version name from "min_version_name".
 */
package com.albevo.feature.charizard

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class QuestsAutoScrollFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CHAR-1059 Quests Autoscroll"
}
