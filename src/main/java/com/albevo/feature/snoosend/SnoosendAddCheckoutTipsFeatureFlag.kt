/*
 * Feature switch read by Gson from is_enabled and a nullable min_version_name string, with a fixed
 * title.
 */
package com.albevo.feature.snoosend

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class SnoosendAddCheckoutTipsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Recomputed on each read, though it is always the same text.
     */
    override val featureTitle: String
        get() = "CATZ-781 Add checkout tips"
}
