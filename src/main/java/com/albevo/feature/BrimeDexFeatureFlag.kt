/*
 * Gson fills the position and the nullable minimum version code from the JSON keys named in the
 * annotations.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class BrimeDexFeatureFlag(
    @field:SerializedName("position") val position: Int,
    @field:SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    /**
     * Fixed label, returned unchanged on every read.
     */
    override val featureTitle: String
        get() = "OPU-1470 Secret Menu"
}
