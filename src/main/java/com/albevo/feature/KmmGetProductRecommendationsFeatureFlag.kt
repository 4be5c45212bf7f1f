/*
 * Gson-deserialized toggle that pairs an enabled switch with a nullable minimum version name
 * declared by the version-bounded base.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmGetProductRecommendationsFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-388 get_recommendations kmm"
    /**
     * Fixed text that accompanies the title; like the title, it is a getter with no stored field.
     */
    override val featureDescription: String
        get() = "Use KMM for get_recommendations request"
}
