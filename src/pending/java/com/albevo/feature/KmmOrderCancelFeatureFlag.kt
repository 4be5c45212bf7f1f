package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag for v3/order_cancel through KMM; minVersionName may be null.
 */
data class KmmOrderCancelFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {
    /**
     * Shares its ticket prefix with the order details flag, yet it is a separate toggle.
     */
    override val featureTitle: String get() = "CATT-747 order_cancel kmm"
    override val featureDescription: String get() = "Use KMM for v3/order_cancel request"
}
