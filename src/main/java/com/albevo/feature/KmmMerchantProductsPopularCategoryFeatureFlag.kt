/*
 * Gson-deserialized toggle whose enabled switch and nullable minimum version name feed the
 * version-bounded base it extends.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmMerchantProductsPopularCategoryFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    /**
     * A computed label with no backing field, so it is identical for every instance.
     */
    override val featureTitle: String
        get() = "CATT-571 merchant_products/popular_category request in KMP"
}
