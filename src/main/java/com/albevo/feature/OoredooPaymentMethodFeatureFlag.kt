/*
 * Remote toggle bounded by an integer minimum version code, holding separate switches for the
 * payment method and its status modals.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class OoredooPaymentMethodFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("is_payment_modals_enabled")
    val isPaymentModalsEnabled: Boolean,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    /**
     * One title covers both switches held in this flag.
     */
    override val featureTitle: String
        get() = "STI-19 Ooredoo payment method and payment status modals"
}
