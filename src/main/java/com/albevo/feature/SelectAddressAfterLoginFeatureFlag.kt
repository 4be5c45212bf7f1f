/*
 * Unlike the version-name flags, this one is bounded by an integer "min_version_code" through
 * BoundedFeatureFlag, and it is a plain class rather than a data class.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

class SelectAddressAfterLoginFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    /**
     * Constant title.
     */
    override val featureTitle: String
        get() = "SMA-1224 Select address after login to existing account"

}
