/*
 * Gson maps is_enabled and an optional min_version_name into this flag, which gives the base type
 * a constant title and description.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmOrderInformationFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATT-754 orders information kmm"
    /**
     * This description names a whole group of order requests rather than a single one.
     */
    override val featureDescription: String get() = "Use KMM for orders/* request"
}
