/*
 * Gson-mapped remote flag for loyalty points and redemption: "is_enabled" switches it, and the
 * nullable "min_version_name" supplies the base class's lower version-name bound.
 */
package com.albevo.feature.charizard

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class LoyaltyPointsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "CHAR-825 Loyalty Program – Points and Redemption"
}
