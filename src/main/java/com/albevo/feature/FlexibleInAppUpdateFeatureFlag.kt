/*
 * Gson-mapped feature flag holding an is_enabled switch and the raw version_codes text, exposing a
 * constant title through VersionedFeature.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.VersionedFeature
import com.google.gson.annotations.SerializedName

data class FlexibleInAppUpdateFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("version_codes")
    val versionCodes
    : String
) : VersionedFeature {
    override val featureTitle get() = "CATT-79 Flexible In-App Update"
}
