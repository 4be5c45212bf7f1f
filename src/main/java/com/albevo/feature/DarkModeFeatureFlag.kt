/*
 * Carries the dark mode flag parsed from JSON, bounded by a version name rather than a version
 * code.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class DarkModeFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("is_maps_custom_styles_enabled")
    val isMapsCustomStylesEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-597 Dark mode"
    override val featureDescription: String
        get() = "Dark mode support - when turned on app follows system selected mode"
}
