package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag for merchant_products/main_category; minVersionName overrides the base class member and may
 * be null.
 */
data class KmmMerchantProductsMainCategoryFeatureFlag(
    @field:c_2("is_enabled") val isEnabled: Boolean,
    @field:c_2("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-531 merchant_products/main_category request in KMP"
}
