/*
 * Remote config flag enabling driver tips in the pre-order checkout flow, bounded by an optional
 * minimum version code.
 */
package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

@Keep
data class CheckoutPreorderTipsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    /**
     * Title comes from code, not from parsing.
     */
    override val featureTitle: String
        get() = "NBT-611 Tips for drivers (pre order flow without Snoosend)"
}
