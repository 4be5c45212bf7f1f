package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag with keys "is_enabled" and "min_version_name"; data class, so equality compares both
 * fields.
 */
data class MultivoucherFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATZ-665 Apply several vouchers in valvabex"
}
