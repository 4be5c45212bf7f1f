package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Payment method and its status modals are toggled independently, both bounded by minimum version
 * code.
 */
data class OoredooPaymentMethodFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("is_payment_modals_enabled")
    val isPaymentModalsEnabled: Boolean,
    @c_2("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "STI-19 Ooredoo payment method and payment status modals"
}
