package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Plain class, not data class, so two instances with equal values are not equal.
 */
class SelectAddressAfterLoginFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "SMA-1224 Select address after login to existing account"

}
