/*
 * Gson-populated toggle that carries an enabled switch and a nullable minimum version name for the
 * version-bounded base to use.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmMerchantFavoriteFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    /**
     * The label is a constant from a getter, so it is never part of the serialized fields.
     */
    override val featureTitle: String
        get() = "CATT-667 Implement v5/merchants/favorite request in KMM"
}
