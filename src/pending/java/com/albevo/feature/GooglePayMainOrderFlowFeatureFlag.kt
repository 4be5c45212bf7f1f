package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Same fields as the delivery-order Google Pay flag and shares its title, so only the description
 * tells the two apart.
 */
data class GooglePayMainOrderFlowFeatureFlag(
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

    override fun getFeatureDescription(): String = "Google Pay in main order flow"
}
