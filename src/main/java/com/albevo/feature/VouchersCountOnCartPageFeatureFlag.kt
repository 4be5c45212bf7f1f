/*
 * Gson fills an enabled switch and a nullable minimum version name that overrides the property of
 * the version-name-bounded base class.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class VouchersCountOnCartPageFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CHAR-577: Vouchers Page on Cart | Vouchers Counter"
}
