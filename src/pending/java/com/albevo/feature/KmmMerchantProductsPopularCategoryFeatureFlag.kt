package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag for merchant_products/popular_category; minVersionName is nullable, overriding the base
 * class member.
 */
data class KmmMerchantProductsPopularCategoryFeatureFlag(
    @field:c_2("is_enabled") val isEnabled: Boolean,
    @field:c_2("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-571 merchant_products/popular_category request in KMP"
}
