/*
 * Gson reads two switches, one from the mixed-case key is_Add_Review_btn_show, and a nullable
 * min_version_code from JSON.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

/**
 * This is a plain class, so equality is by identity.
 */
class MerchantReviewsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("is_Add_Review_btn_show") val isAddReviewBtnShow: Boolean,
    @SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-785 Merchant reviews and stats"
}
