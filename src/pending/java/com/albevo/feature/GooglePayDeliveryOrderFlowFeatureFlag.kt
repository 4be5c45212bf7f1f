package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Google Pay for delivery orders. Gateway and merchant id are non-null strings, and the flag is
 * bounded by a nullable minimum version code.
 */
data class GooglePayDeliveryOrderFlowFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("gateway")
    val gateway: String,
    @c_2("gateway_merchant_id")
    val gatewayMerchantId: String,
    @c_2("min_version_code")
    override val minVersionCode: Int?,
    @c_2("use_account_verified")
    val useAccountVerified: Boolean,
) : BoundedFeatureFlag() {

    override fun getFeatureTitle() = "CATT-143 Google Pay"

    override fun getFeatureDescription(): String = "Google Pay in delivery order flow"
}
