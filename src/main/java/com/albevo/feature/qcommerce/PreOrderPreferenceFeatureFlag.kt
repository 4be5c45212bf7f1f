/*
 * Data class bound by Gson to is_enabled and min_version_name, the latter overriding its base
 * type's property.
 */
package com.albevo.feature.qcommerce

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class PreOrderPreferenceFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Label returned by a getter, so it never comes from JSON or equality.
     */
    override val featureTitle: String
        get() = "QCA-2400:Pre-order Preferences"
}
