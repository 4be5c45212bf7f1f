package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Each property is read from the config key named in its c_2 annotation; renaming a key here
 * detaches the flag from its remote value.
 */
data class ProductBasedSearchMarketplaceFeatureFlag(

    @c_2(value = "is_enabled")
    val isEnabled: Boolean,
    @c_2(value = "min_version_name")
    override val minVersionName: String?,

    ) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "APOLLO-832 Product-Based Search in MP Categories"

}
