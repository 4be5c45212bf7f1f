/*
 * Gson-mapped feature flag with an is_enabled switch and a nullable min_version_name, which
 * overrides the property declared by BoundedByVersionNameFeatureFlag.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class Geofencing2FeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle get() = "SSP-118 Geofencing 2.0"

}
