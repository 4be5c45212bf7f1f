/*
 * Holds the Google Pay settings for the wallet top up flow, which Gson fills from the annotated
 * JSON keys. It has the same fields as the tips flag plus a switch for using account verification.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class GooglePayWalletTopUpFlowFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("gateway") val gateway: String,
    @SerializedName("gateway_merchant_id") val gatewayMerchantId: String,
    @SerializedName("min_version_name") override val minVersionName: String?,
    @SerializedName("use_account_verified") val useAccountVerified: Boolean,
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "STI-170 Top Up by Google pay"
    override val featureDescription: String
        get() = "Google Pay in wallet top up flow"
}
