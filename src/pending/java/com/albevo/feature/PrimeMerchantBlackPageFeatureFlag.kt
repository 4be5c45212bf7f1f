package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Remote toggle bounded by minimum version name; c_2 keys must stay aligned with remote config
 * fields.
 */
data class PrimeMerchantBlackPageFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "SSP-591 Prime merchant black page"
}
