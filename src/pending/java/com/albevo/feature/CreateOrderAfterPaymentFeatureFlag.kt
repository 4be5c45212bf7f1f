package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Holds whether orders are created only after payment succeeds, gated by an integer minimum
 * version code.
 */
data class CreateOrderAfterPaymentFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-1885 Create order only after successful payment"
}
