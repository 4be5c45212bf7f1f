package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag for v3/order_detail through KMM, separate from the order cancel flag.
 */
data class KmmOrderDetailsFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {
    /**
     * The title uses the plural "order_details", while the request is v3/order_detail.
     */
    override val featureTitle: String get() = "CATT-747 order_details kmm"
    override val featureDescription: String get() = "Use KMM for v3/order_detail request"
}
