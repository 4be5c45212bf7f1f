/*
 * Gson builds this flag from is_enabled and min_version_name, and it gives the base type a fixed
 * title and description.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmOrderAddDeleteFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATT-767 order_add and order_delete kmm"
    /**
     * One flag covers both the add and the delete requests named in this text.
     */
    override val featureDescription: String get() = "Use KMM for order_add and order_delete requests"
}
