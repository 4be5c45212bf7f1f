/*
 * Adds an integer "position" read from JSON beside the usual "is_enabled" switch and nullable
 * "min_version_name" bound; all three take part in data class equality.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class ShortVideoFeedFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("position") val position: Int,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Constant title, independent of position or enablement.
     */
    override val featureTitle: String
        get() = "SSP-1178 Short Video Feed"
}
