package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Remote toggle with a separate promocode switch; both flags are read from remote keys and bounded
 * by a minimum version name.
 */
data class NewOptionalUserAttributesFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("is_promocode_enabled")
    val isPromocodeEnabled: Boolean,
    @c_2("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "SSP-969 New Optional User Attributes"

    override val featureDescription: String
        get() = "Nationality, Date of Birth and Gender"
}
