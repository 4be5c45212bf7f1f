/*
 * A data class toggle for personal vouchers. Gson maps the two snake_case JSON keys to its
 * constructor properties, and the title stays constant.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class ValvabexPersonalVouchersFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CATZ-547 Valvabex personal vouchers"
}
