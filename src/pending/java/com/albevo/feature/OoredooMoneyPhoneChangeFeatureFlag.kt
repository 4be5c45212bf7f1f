package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Bounded by numeric version code rather than version name; null minVersionCode is passed to the
 * base class.
 */
data class OoredooMoneyPhoneChangeFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "STI-579 Functionality to change Ooredoo Wallet number at payment"
}
