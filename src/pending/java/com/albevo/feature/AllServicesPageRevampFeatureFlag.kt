package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Gated by app version name rather than version code.
 */
@Keep
internal data class AllServicesPageRevampFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_name")
    override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "SSP-479 All services page revamp"
}
