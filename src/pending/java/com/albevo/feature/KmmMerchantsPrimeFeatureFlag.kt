package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag for the v5/merchants/prime request in KMP; minVersionName may be null.
 */
data class KmmMerchantsPrimeFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() { override val featureTitle: String get() = "CATT-601 v5/merchants/prime request KMP" }
