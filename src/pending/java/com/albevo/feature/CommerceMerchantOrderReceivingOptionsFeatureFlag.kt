package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Gated by a minimum version code; the JSON keys in the annotations must match the remote config
 * names exactly.
 */
data class CommerceMerchantOrderReceivingOptionsFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-2023 Order receiving options for commerce merchant page"
}
