/*
 * A Gson-mapped flag pairing an on/off switch from "is_enabled" with a nullable minimum version
 * name from "min_version_name", plus a constant title.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class OpenRegisterOnLaunchFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CHAR-502 Customer name is storing empty"
}
