/*
 * Gson builds this flag from the is_enabled and min_version_name JSON keys, while its title is a
 * constant that JSON never sets.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class EvviNoImprovementsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "NT-606: Merchants Map Improvements"
}
