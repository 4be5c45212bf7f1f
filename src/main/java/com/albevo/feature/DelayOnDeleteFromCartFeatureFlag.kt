/*
 * A Gson-mapped bounded flag holding a delay length in seconds, read as a Long from
 * "delay_seconds", and a nullable minimum version code from "min_version_code".
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

data class DelayOnDeleteFromCartFeatureFlag(
    @SerializedName("delay_seconds")
    val delaySeconds: Long,

    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "OPU-377 Delay when user delete product from cart"

    override val featureDescription: String
        get() = "Delay in seconds"
}
