/*
 * Gson-mapped flag that supplies a Long delay in seconds from "delay_seconds", described as
 * applying when a product is deleted from the cart, bounded by a nullable minimum version code.
 */
package com.albevo.feature.charizard

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

data class DelayOnDeleteFromCartFeatureFlag(
    @SerializedName("delay_seconds") val delaySeconds: Long,
    @SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String get() = "OPU-377 Delay when user delete product from cart"
    override val featureDescription: String get() = "Delay in seconds"
}
