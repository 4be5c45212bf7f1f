/*
 * Gson-mapped remote flag for bottom-bar navigation, with an on/off switch from "is_enabled" and
 * an optional minimum app version name from "min_version_name" for the base class.
 */
package com.albevo.feature.charizard

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class LoyaltyBottomBarFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CHAR-448 Bottom Bar Navigation"
}
