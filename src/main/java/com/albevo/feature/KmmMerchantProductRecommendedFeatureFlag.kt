/*
 * JSON-mapped toggle: the field annotations bind the enabled switch and the optional minimum
 * version name that the base class declares.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmMerchantProductRecommendedFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    /**
     * Returns a fixed title string and does not override the description.
     */
    override val featureTitle: String
        get() = "CATT-577 v3/product_recommended KMM"
}
