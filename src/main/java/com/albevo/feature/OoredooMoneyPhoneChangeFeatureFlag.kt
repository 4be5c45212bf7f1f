/*
 * Remote toggle bounded by an integer minimum version code rather than a version name; Gson fills
 * both fields from the keys named in SerializedName.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class OoredooMoneyPhoneChangeFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "STI-579 Functionality to change Ooredoo Wallet number at payment"
}
