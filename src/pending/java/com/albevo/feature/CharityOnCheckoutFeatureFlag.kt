package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Version-name bounded flag; the name string is compared by the base class.
 */
@Keep
class CharityOnCheckoutFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,

    @c_2("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "STI-836: Charity donations at checkout"
}
