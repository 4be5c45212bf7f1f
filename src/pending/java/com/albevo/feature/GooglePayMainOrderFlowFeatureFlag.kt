package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Same fields as the delivery-order Google Pay flag and shares its title, so only the description
 * tells the two apart.
 */
data class GooglePayMainOrderFlowFeatureFlag(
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

    override fun getFeatureDescription(): String = "Google Pay in main order flow"
}
