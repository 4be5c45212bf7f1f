/*
 * Remote config flag enabling cutlery options in the cart, with a cap on the cutlery count and an
 * optional minimum version code.
 */
package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

@Keep
class CartCutleryOptionsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("max_cutlery_count")
    val maxCutleryCount: Int,


    @SerializedName("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    /**
     * A computed title with no backing field for Gson to set.
     */
    override val featureTitle: String
        get() = "NT-278: Cutlery Options"
}
