/*
 * Gson reads is_enabled and min_version_name into this flag, which gives the base type a constant
 * title and description.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmOngoingOrderFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATT-751 ongoing_order kmm"
    /**
     * Unlike the one-line flags in this package, this flag also overrides featureDescription.
     */
    override val featureDescription: String get() = "Use KMM for api/v5/orders/open request"
}
