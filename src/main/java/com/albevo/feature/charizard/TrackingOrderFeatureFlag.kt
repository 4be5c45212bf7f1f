/*
 * Order tracking flag data, mapped by Gson from the Android order list and order detail frequency
 * keys plus min_version_code, with version bounding through BoundedFeatureFlag.
 */
package com.albevo.feature.charizard

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class TrackingOrderFeatureFlag(
    @SerializedName("android_order_list_frequency")
    val orderListFrequencySeconds: Long,
    @SerializedName("android_order_detail_frequency")
    val orderDetailFrequencySeconds: Long,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "OPU-313 Redesign order detail and order information page"
}
