/*
 * Gson reads an enabled switch and a nullable minimum version name from the annotated keys; the
 * name overrides the version-name-bounded base class property.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class RemoveUnapplyPromoOnDeletingCartFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CHAR-868: Don't call unapply promo during the deleting cart"
}
