/*
 * Gson-mapped remote flag with an on/off switch from "is_enabled" and a nullable
 * "min_version_name" bound; its displayed title comes from featureTitle, not from the class name.
 */
package com.albevo.feature.charizard

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class OpenRegisterOnLaunchFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CHAR-502 Customer name is storing empty"
}
