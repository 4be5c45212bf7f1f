/*
 * Carries the create-order-after-payment flag parsed by Gson; the nullable minVersionCode
 * overrides the property declared by BoundedFeatureFlag.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class CreateOrderAfterPaymentFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-1885 Create order only after successful payment"
}
