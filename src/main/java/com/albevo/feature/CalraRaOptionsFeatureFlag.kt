/*
 * Has the same shape as the fee panel toggle: Gson fills the on switch and the nullable version
 * name, and both getters return constant text.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class CalraRaOptionsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATZ-546 Valvabex delivery options"
    override val featureDescription: String get() = "Next day delivery experiment (cross-docking emulation)"
}
