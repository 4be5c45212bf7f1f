package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag for the v5/merchants/popular request in KMP; minVersionName may be null.
 */
data class KmmMerchantsPopularFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() { override val featureTitle: String get() = "CATT-605 v5/merchants/popular request in KMP" }
