/*
 * Gson-mapped flag data read from the is_enabled and min_version_name keys; unlike the
 * code-bounded flags here, it is bounded by version name through BoundedByVersionNameFeatureFlag.
 */
package com.albevo.feature.charizard

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class VouchersCountOnCartPageFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?

) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CHAR-577: Vouchers Page on Cart | Vouchers Counter"
}
