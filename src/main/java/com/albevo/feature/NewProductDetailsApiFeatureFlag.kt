package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Remote toggle bounded by version name; renaming the SerializedName keys breaks mapping from remote config.
 */
data class NewProductDetailsApiFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CATZ-1052 New product details api"
}
