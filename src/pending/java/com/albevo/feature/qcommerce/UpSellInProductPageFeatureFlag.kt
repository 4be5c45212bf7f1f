package com.albevo.feature.qcommerce

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

// [QCA-18], [QCA-51]
data class UpSellInProductPageFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    /**
     * This title is a fixed label. Unlike the Snoosend flags, this flag is bounded by an integer
     * version code.
     */
    override val featureTitle: String
        get() = "QCA-18, QCA-51 Up-Sell in product page"
}
