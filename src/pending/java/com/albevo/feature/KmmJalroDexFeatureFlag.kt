package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * [KmmJalroDexFeatureFlag] enables the KMM implementation of the v5/merchants/recently_ordered request.
 *
 * @property isEnabled wrapper for the server side "is_enabled" property.
 * @property minVersionName wrapper for the server side "min_version_name" property.
 */
data class KmmJalroDexFeatureFlag(
    @c_2("is_enabled") val isEnabled: Boolean,
    @c_2("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * This flag overrides only the title; featureDescription stays whatever
     * BoundedByVersionNameFeatureFlag provides, since no override appears here.
     */
    override val featureTitle: String
        get() = "CATT-573 Implement v5/merchants/recently_ordered request in KMM"
}
