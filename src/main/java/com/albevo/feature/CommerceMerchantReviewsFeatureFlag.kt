/*
 * Carries the commerce merchant reviews flag parsed from JSON; unlike its siblings it is a plain
 * class, so equality is by reference.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

class CommerceMerchantReviewsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-785 Commerce merchant reviews and stats"
}
