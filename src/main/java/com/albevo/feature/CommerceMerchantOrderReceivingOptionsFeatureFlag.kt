/*
 * Carries the order receiving options flag for the commerce merchant page, which Gson fills from
 * the is_enabled and min_version_code JSON keys.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class CommerceMerchantOrderReceivingOptionsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-2023 Order receiving options for commerce merchant page"
}
