package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import s5.c_2

data class BrimeDexFeatureFlag(
    @field:c_2("position") val position: Int,
    @field:c_2("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "OPU-1470 Secret Menu"
}
