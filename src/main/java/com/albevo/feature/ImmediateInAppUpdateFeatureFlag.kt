/*
 * Feature flag for the immediate in-app update, holding an enabled switch and the version codes as
 * one raw string.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.VersionedFeature
import com.google.gson.annotations.SerializedName

/**
 * It implements VersionedFeature directly instead of extending one of the bounded base classes.
 */
data class ImmediateInAppUpdateFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("version_codes") val versionCodes: String
) : VersionedFeature {

    override val featureTitle: String
        get() = "CATT-79 Immediate In-App Update"
}
