/*
 * Holds the on switch and optional lowest version name for a second pricing block. Its equals and
 * hashCode compare both fields.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class ValvabexPricingV2FeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATZ-761 Valvabex pricing block v2"
}
