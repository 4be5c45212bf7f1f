/*
 * Gson reads two Long frequencies from Android-prefixed JSON keys, one for the order list and one
 * for order detail, plus an optional minimum version code.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class TrackingOrderFeatureFlag(
    @field:SerializedName("android_order_list_frequency") val orderListFrequencySeconds: Long,
    @field:SerializedName("android_order_detail_frequency") val orderDetailFrequencySeconds: Long,
    @field:SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    /**
     * Constant label, identical on every read.
     */
    override val featureTitle: String
        get() = "OPU-313 Redesign order detail and order information page"
}
