/*
 * A Gson-mapped flag carrying an on/off switch from "is_enabled" and a nullable minimum version
 * name from "min_version_name", with a fixed title string.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class LoyaltyPointsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CHAR-825 Loyalty Program – Points and Redemption"
}
