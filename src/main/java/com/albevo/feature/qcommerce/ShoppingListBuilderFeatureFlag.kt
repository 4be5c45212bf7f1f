/*
 * Gson-mapped toggle pairing an enabled switch with the nullable minimum version name its base
 * type declares.
 */
package com.albevo.feature.qcommerce

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class ShoppingListBuilderFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Fixed label from a getter; not part of equality or copy.
     */
    override val featureTitle: String
        get() = "QCA-2318 Shopping List Builder"
}
