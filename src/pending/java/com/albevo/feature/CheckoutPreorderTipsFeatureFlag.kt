package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Internal, so only this module reads it.
 */
@Keep
internal data class CheckoutPreorderTipsFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,

    @c_2("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "NBT-611 Tips for drivers (pre order flow without Snoosend)"
}
