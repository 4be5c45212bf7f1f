/*
 * Gson-mapped flag holding a homepage item count from "homepage_count" and a nullable minimum
 * version code from "min_version_code".
 */
package com.albevo.feature.charizard

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

/**
 * A plain class, so it has no generated equals, hashCode or copy.
 */
class OrderAgainFeatureFlag(
    @SerializedName("homepage_count") val homepageCount: Int,
    @SerializedName("min_version_code") override val minVersionCode: Int?
): BoundedFeatureFlag() {
    override val featureTitle: String get() = "OPU-800 Order Again in Main Page"
    override val featureDescription: String get() = "Recently ordered merchants in homepage v1"
}
