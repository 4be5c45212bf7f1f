/*
 * Holds the Gson-mapped is_enabled and min_version_name values and supplies constant title and
 * description strings.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmOrderCancelFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {
    /**
     * The title and the description return fixed literals on every access.
     */
    override val featureTitle: String get() = "CATT-747 order_cancel kmm"
    override val featureDescription: String get() = "Use KMM for v3/order_cancel request"
}
