package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * One flag covers both order_add and order_delete, so they are switched on or off together.
 */
data class KmmOrderAddDeleteFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {
    /**
     * The title names both requests because neither has its own flag.
     */
    override val featureTitle: String get() = "CATT-767 order_add and order_delete kmm"
    override val featureDescription: String get() = "Use KMM for order_add and order_delete requests"
}
