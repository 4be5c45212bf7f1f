/*
 * JSON keys is_enabled and min_version_name map onto this data class, whose version name overrides
 * the base type's property.
 */
package com.albevo.feature.qcommerce

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class NewGroceriesHomePageV2FeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Label comes from a getter, not from JSON, and is left out of equality checks.
     */
    override val featureTitle: String
        get() = "QCA-2247 Category Grids (Grocery screen V2)"
}
