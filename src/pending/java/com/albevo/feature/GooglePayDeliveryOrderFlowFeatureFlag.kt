package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Google Pay for delivery orders. Gateway and merchant id are non-null strings, and the flag is
 * bounded by a nullable minimum version code.
 */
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

    override fun getFeatureTitle() = "CATT-143 Google Pay"

    override fun getFeatureDescription(): String = "Google Pay in delivery order flow"
}
