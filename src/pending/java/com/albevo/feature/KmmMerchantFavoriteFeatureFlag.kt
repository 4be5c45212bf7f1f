package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Gates the v5/merchants/favorite request; minVersionName is nullable and comes from the base
 * class contract.
 */
data class KmmMerchantFavoriteFeatureFlag(
    @field:c_2("is_enabled") val isEnabled: Boolean,
    @field:c_2("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-667 Implement v5/merchants/favorite request in KMM"
}
