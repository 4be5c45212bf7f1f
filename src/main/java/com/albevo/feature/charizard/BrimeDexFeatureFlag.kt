/*
 * Flag data mapped by Gson from the position and min_version_code keys, with the version bound
 * handled through BoundedFeatureFlag's minVersionCode.
 */
package com.albevo.feature.charizard

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class BrimeDexFeatureFlag(
    @SerializedName("position")
    val position: Int,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "OPU-1470 Secret Menu"
}
