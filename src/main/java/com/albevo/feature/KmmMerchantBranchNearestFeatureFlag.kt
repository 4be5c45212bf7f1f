/*
 * Gson-read toggle with an enabled switch and a nullable minimum version name that overrides the
 * base class's version property.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmMerchantBranchNearestFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    /**
     * Supplies only a title; the base class's description is left as it is.
     */
    override val featureTitle: String
        get() = "CATT-589 Use KMP for branch/nearest request"
}
