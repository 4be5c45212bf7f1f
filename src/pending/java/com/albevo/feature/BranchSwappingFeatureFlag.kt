package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Plain class, so no data-class equals or copy.
 */
@Keep
class BranchSwappingFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,

    @c_2("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-38 Branch swapping feature"
}
