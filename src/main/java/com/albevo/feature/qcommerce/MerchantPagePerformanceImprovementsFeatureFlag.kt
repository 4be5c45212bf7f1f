/*
 * Gson reads is_enabled and min_version_name into this toggle; the nullable version name overrides
 * the property its base type declares.
 */
package com.albevo.feature.qcommerce

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class MerchantPagePerformanceImprovementsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Constant label, computed in the getter, so it stays out of the data class's equals, hashCode
     * and toString.
     */
    override val featureTitle: String
        get() = "QCA-1867: Merchant page performance improvements"
}
