/*
 * A plain class, not a data class, so two instances with equal fields are still unequal, and there
 * is no copy or field-based toString.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

class ValvabexCharityFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "STI-965: Charity donations at valvabex"
}
