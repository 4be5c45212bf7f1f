/*
 * A Gson-mapped bounded flag with a homepage count from "homepage_count" and a nullable minimum
 * version code. As a plain class, it has no generated equals or copy.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

class OrderAgainFeatureFlag(
    @SerializedName("homepage_count")
    val homepageCount: Int,

    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "OPU-800 Order Again in Main Page"

    override val featureDescription: String
        get() = "Recently ordered merchants in homepage v1"
}
