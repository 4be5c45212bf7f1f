package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Keep prevents R8 from stripping this config model.
 */
@Keep
class CartCutleryOptionsFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,

    @c_2("max_cutlery_count")
    val maxCutleryCount: Int,


    @c_2("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "NT-278: Cutlery Options"
}
