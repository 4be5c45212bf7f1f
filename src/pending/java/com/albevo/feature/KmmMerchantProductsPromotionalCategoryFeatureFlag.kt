package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag for the merchant_products/promotional_category request in KMP; the version bound comes from
 * the inherited base class.
 */
data class KmmMerchantProductsPromotionalCategoryFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() { override val featureTitle: String get() = "CATT-531 merchant_products/promotional_category request in KMP" }
