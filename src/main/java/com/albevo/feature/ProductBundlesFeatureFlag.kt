/*
 * Holds a Gson-read flag whose bound is a version name string rather than a number; both JSON keys
 * come from the annotations.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class ProductBundlesFeatureFlag(

    @SerializedName(value = "is_enabled")
    val isEnabled: Boolean,
    @SerializedName(value = "min_version_name")
    override val minVersionName: String?,

    ) : BoundedByVersionNameFeatureFlag() {

    /**
     * Constant title; no constructor value feeds it.
     */
    override val featureTitle: String
        get() = "NT-330: Buy X Get Y (bundles)"
}
