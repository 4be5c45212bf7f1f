package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Gated by minVersionName from the base class; a null minVersionName is passed straight through to
 * that check.
 */
data class ProductBundlesFeatureFlag(

    @c_2(value = "is_enabled")
    val isEnabled: Boolean,
    @c_2(value = "min_version_name")
    override val minVersionName: String?,

    ) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "NT-330: Buy X Get Y (bundles)"
}
