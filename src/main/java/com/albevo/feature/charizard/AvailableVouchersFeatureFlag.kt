/*
 * Gson-mapped remote flag for the vouchers page: "is_enabled" turns it on or off, and the nullable
 * "min_version_name" overrides the base class's version-name bound.
 */
package com.albevo.feature.charizard

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class AvailableVouchersFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CHAR-530 Loyalty & Rewards Page – Vouchers"
}
