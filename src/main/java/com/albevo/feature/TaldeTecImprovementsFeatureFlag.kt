/*
 * Carries the drive thru improvements flag, which Gson reads from the is_enabled and
 * min_version_name JSON keys into these properties.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class TaldeTecImprovementsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "NT-1045: Drive Thru Improvements"
}
