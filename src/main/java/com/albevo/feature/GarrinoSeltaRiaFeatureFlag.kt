/*
 * Same shape as the other version-name flags: an "is_enabled" boolean plus a nullable
 * "min_version_name" that overrides the base class property.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class GarrinoSeltaRiaFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Fixed human-readable title that carries no state.
     */
    override val featureTitle: String
        get() = "QCA-2174 Garrino Flash Sale in Order Tracking"

}
