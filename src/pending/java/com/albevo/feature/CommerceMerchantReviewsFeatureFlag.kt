package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Plain class, not a data class, so equality is by reference, unlike sibling flags.
 */
class CommerceMerchantReviewsFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-785 Commerce merchant reviews and stats"
}
