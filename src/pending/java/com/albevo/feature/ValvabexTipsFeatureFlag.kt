package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Plain class, not data class, so equality is by identity, not by field values.
 */
class ValvabexTipsFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "STI-893: Tips for valvabex"
}
