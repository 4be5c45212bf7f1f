package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Each property is read from the config key named in its SerializedName annotation; renaming a key here
 * detaches the flag from its remote value.
 */
data class ProductBasedSearchMarketplaceFeatureFlag(

    @SerializedName(value = "is_enabled")
    val isEnabled: Boolean,
    @SerializedName(value = "min_version_name")
    override val minVersionName: String?,

    ) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "APOLLO-832 Product-Based Search in MP Categories"

}
