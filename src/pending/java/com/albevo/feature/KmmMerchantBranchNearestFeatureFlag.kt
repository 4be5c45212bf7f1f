package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Gates the branch/nearest request; minVersionName may be null, and the base class decides what
 * that means.
 */
data class KmmMerchantBranchNearestFeatureFlag(
    @field:c_2("is_enabled") val isEnabled: Boolean,
    @field:c_2("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-589 Use KMP for branch/nearest request"
}
