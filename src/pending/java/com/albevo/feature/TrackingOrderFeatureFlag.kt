package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import s5.c_2

data class TrackingOrderFeatureFlag(
    @field:c_2("android_order_list_frequency") val orderListFrequencySeconds: Long,
    @field:c_2("android_order_detail_frequency") val orderDetailFrequencySeconds: Long,
    @field:c_2("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "OPU-313 Redesign order detail and order information page"
}
