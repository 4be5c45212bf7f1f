/*
 * Carries the drive thru order flow flag parsed from JSON; data class equality covers only the two
 * constructor properties, not the title.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class TaldeTecOrderFlowFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "NT-417: Drive Thru Order Flow"
}
