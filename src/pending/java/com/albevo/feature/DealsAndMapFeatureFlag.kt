package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Flag for the merchants map, keyed by "is_enabled" and an optional integer minimum version code.
 */
data class DealsAndMapFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "STI-217 Map with Merchants"
}
