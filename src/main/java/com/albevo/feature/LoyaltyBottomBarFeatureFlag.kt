/*
 * Gson fills this flag from "is_enabled" for the switch and "min_version_name" for a nullable
 * minimum version name, and it returns a constant title.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class LoyaltyBottomBarFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "CHAR-448 Bottom Bar Navigation"
}
