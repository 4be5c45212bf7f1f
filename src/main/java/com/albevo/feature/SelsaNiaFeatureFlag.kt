/*
 * Holds a version-bounded toggle deserialized by Gson, with is_enabled as the on switch and a
 * nullable min_version_name supplied to the base class.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class SelsaNiaFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "STI-543 Tips after delivery"
}
