package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Both title and description are overridden here, so this flag shows extra explanatory text.
 */
data class CalraRaFeePanelFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATZ-497 Valvabex dynamic delivery fee panel"
    override val featureDescription: String get() = "Redesign dynamic delivery fee panel and support showing dynamic delivery fee panel for valvabex on merchant page"
}
