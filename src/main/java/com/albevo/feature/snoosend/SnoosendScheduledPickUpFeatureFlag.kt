/*
 * Feature switch Gson reads from is_enabled and a nullable min_version_name, with a constant
 * title.
 */
package com.albevo.feature.snoosend

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Generated equals compares isEnabled and minVersionName only; featureTitle sits outside the
 * constructor.
 */
data class SnoosendScheduledPickUpFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "SEND-57 Scheduled pick-up"
}
