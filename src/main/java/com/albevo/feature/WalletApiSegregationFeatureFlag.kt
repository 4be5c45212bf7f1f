/*
 * Holds a toggle parsed by Gson from is_enabled and min_version_name, passing the nullable minimum
 * version to the version-bounded base class and returning a constant title.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class WalletApiSegregationFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-497 Wallet API segregation"
}
