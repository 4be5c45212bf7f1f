/*
 * Holds a version-bounded toggle read by Gson from is_enabled and min_version_name, with the
 * nullable version overriding the base member and a constant featureTitle.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class TipsImprovementFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "SSP-196 Tips improvement"
}
