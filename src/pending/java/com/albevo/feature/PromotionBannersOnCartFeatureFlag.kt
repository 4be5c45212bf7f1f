package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Remote keys come from the c_2 annotations, so the Kotlin property names can change without
 * affecting parsing.
 */
data class PromotionBannersOnCartFeatureFlag(

    @c_2(value = "is_enabled")
    val isEnabled: Boolean,
    @c_2(value = "min_version_name")
    override val minVersionName: String?,

    ) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "STI-1604: Bank Promotions Banner at cart"

}
