/*
 * Holds a JSON-backed toggle whose enabled switch and optional minimum version name are filled by
 * Gson through field-targeted annotations.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class InternationalSignUpFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    /**
     * The getter has no backing field and returns the same fixed label on every read.
     */
    override val featureTitle: String
        get() = "NT-1202: Support International Numbers at Sign-Up"
}
