/*
 * Gson-mapped remote flag for loyalty quests: "is_enabled" switches it, and the nullable
 * "min_version_name" gives the base class's version-name bound.
 */
package com.albevo.feature.charizard

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class QuestsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CHAR-448 Quests – Loyalty Program"
}
