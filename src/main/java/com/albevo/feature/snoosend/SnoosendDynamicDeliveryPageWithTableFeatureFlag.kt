/*
 * Feature switch that Gson maps from is_enabled and min_version_name, bounded by a version name
 * rather than a numeric code.
 */
package com.albevo.feature.snoosend

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class SnoosendDynamicDeliveryPageWithTableFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * No backing field; every read returns a constant label.
     */
    override val featureTitle: String
        get() = "SEND-7 DDF (Dynamic Delivery Fee)"
}
