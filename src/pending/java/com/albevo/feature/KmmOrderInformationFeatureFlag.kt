package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

data class KmmOrderInformationFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATT-754 orders information kmm"
    override val featureDescription: String get() = "Use KMM for orders/* request"
}
