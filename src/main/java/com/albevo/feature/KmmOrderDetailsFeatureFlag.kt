/*
 * Gson fills is_enabled and min_version_name, and the title and description are constants naming
 * the request this flag covers.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmOrderDetailsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {
    /**
     * This flag has the same form as KmmOrderCancelFeatureFlag, but it is a separate type with its
     * own text.
     */
    override val featureTitle: String get() = "CATT-747 order_details kmm"
    override val featureDescription: String get() = "Use KMM for v3/order_detail request"
}
