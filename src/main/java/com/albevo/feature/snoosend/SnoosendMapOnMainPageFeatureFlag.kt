/*
 * Feature switch populated by Gson from is_enabled and min_version_name; the title is a fixed
 * string.
 */
package com.albevo.feature.snoosend

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class SnoosendMapOnMainPageFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Getter only with no field, so the title never appears in JSON that Gson writes.
     */
    override val featureTitle: String
        get() = "SEND-108 Maps on Parcelo main page"
}
