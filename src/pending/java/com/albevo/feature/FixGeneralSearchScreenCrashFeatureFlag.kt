package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Fix for the general search screen crash, switched by isEnabled and bounded by a minimum version
 * name.
 */
data class FixGeneralSearchScreenCrashFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override fun getFeatureTitle() = "CATZ-1116 Fix general search screen crash"

}
