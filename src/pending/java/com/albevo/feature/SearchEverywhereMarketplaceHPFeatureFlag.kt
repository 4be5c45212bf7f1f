package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Carries an on/off switch and a nullable minimum version name, which the base class compares
 * against.
 */
data class SearchEverywhereMarketplaceHPFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "APOLLO-157 Search everywhere button on product based search from marketplace home page"

}
