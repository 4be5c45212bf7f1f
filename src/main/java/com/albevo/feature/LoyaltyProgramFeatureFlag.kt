/*
 * Gson reads this flag's is_enabled and nullable min_version_name keys from JSON, and the title is
 * a constant getter with no backing field.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class LoyaltyProgramFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "SSP-402 Loyalty Program"
}
