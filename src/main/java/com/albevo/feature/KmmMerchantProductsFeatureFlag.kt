/*
 * Gson-backed toggle with an enabled switch and a nullable minimum version name that override the
 * version-bounded base.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmMerchantProductsFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    /**
     * The title getter has no backing field, so Gson neither reads nor writes it.
     */
    override val featureTitle: String
        get() = "CATT-575 v3/merchant_products kmm"
}
