package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag for api/v5/orders/open through KMM, bounded by the inherited minVersionName check.
 */
data class KmmOngoingOrderFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATT-751 ongoing_order kmm"
    /**
     * Overrides the description so the affected endpoint shows beside the title.
     */
    override val featureDescription: String get() = "Use KMM for api/v5/orders/open request"
}
