/*
 * Feature switch filled by Gson from is_enabled and min_version_code, carrying a fixed display
 * title.
 */
package com.albevo.feature.qcommerce

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Nullable minVersionCode: a payload lacking this key leaves it null.
 */
data class UpSellInProductPageFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "QCA-18, QCA-51 Up-Sell in product page"
}
