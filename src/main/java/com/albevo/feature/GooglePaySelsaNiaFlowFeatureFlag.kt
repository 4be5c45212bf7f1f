/*
 * Holds the Google Pay settings for tips after delivery, which Gson fills from the JSON keys named
 * in the annotations: an enabled switch, the payment gateway, its merchant id and an optional
 * minimum version name.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class GooglePaySelsaNiaFlowFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("gateway") val gateway: String,
    @SerializedName("gateway_merchant_id") val gatewayMerchantId: String,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "STI-543 Top Up by Google pay"
    override val featureDescription: String
        get() = "Google Pay in tips after delivery"
}
