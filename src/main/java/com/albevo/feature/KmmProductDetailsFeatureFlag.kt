/*
 * A Gson-mapped flag with an on/off switch and a nullable minimum version name. As a plain class
 * rather than a data class, it gets no generated equals, copy or toString.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

class KmmProductDetailsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-450 product_details kmm"

    override val featureDescription: String
        get() = "Use KMM for v3/product_detail request"
}
