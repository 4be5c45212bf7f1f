/*
 * Gson reads this toggle from JSON: an on switch, an optional lowest version name, and fixed title
 * and description strings.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class CalraRaFeePanelFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATZ-497 Valvabex dynamic delivery fee panel"
    override val featureDescription: String get() = "Redesign dynamic delivery fee panel and support showing dynamic delivery fee panel for valvabex on merchant page"
}
