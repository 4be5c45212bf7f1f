/*
 * Gson-mapped Google Pay flag for the delivery order flow, holding an on/off switch, gateway and
 * merchant id strings, an account-verification toggle and a nullable minimum version code for
 * BoundedFeatureFlag.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class GooglePayDeliveryOrderFlowFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("gateway")
    val gateway: String,
    @SerializedName("gateway_merchant_id")
    val gatewayMerchantId: String,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?,
    @SerializedName("use_account_verified")
    val useAccountVerified: Boolean,
) : BoundedFeatureFlag() {

    /**
     * The title is shared with the main-flow flag, so only featureDescription tells the two apart.
     */
    override val featureTitle get() = "CATT-143 Google Pay"

    override val featureDescription: String get() = "Google Pay in delivery order flow"
}
