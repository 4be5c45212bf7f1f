/*
 * Carries a version-bounded wallet top-up toggle parsed by Gson: is_enabled and min_version_name
 * as in the other flags, plus three separate payment-method booleans, each read from its own
 * is_..._enabled JSON key, so every method can be switched on or off apart from the main flag.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class TopUpWalletFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?,
    @SerializedName("is_debit_card_enabled")
    val isDebitCardEnabled: Boolean,
    @SerializedName("is_ooredoo_enabled")
    val isOoredooEnabled: Boolean,
    @SerializedName("is_credit_card_enabled")
    val isCreditCardEnabled: Boolean
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "STI-150 Wallet Top Up \u2013 All Card Payment Methods"
}
