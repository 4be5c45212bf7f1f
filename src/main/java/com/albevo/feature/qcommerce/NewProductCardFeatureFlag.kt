/*
 * Unlike the version-name toggles, this one is bounded by an integer minimum version code read
 * from min_version_code.
 */
package com.albevo.feature.qcommerce

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

data class NewProductCardFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_code") override val minVersionCode: Int?,
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "QCA-13 Product card redesign"
}
