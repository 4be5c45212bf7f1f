/*
 * Gson-mapped toggle carrying an enabled switch and the nullable minimum version name its base
 * type declares.
 */
package com.albevo.feature.qcommerce

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class PostOrderPreferenceFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Fixed label from a getter, excluded from equals, hashCode and copy.
     */
    override val featureTitle: String
        get() = "QCA-2074:Post-order Preferences"
}
