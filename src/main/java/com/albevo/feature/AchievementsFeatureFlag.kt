/*
 * Gson maps this flag from JSON: "is_enabled" supplies the on/off switch and "min_version_name" a
 * nullable minimum version name, beside a fixed title.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class AchievementsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CHAR-883 Loyalty Program – Achievements"
}
