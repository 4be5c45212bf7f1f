/*
 * Gson-mapped toggle that pairs an enabled switch with the minimum version name its base type
 * declares.
 */
package com.albevo.feature.qcommerce

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class HorizontalOrderAgainFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Fixed label, rebuilt as the same string on every read and not part of equals or copy.
     */
    override val featureTitle: String
        get() = "QCA-2076 Redesign General Search Page"
}
