package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Same shape as the other version-name flags; the blank lines between parameters change nothing.
 */
data class AlbevoMarketMerchantsListFeatureFlag(

    @c_2("is_enabled") val isEnabled: Boolean,

    @c_2("min_version_name") override val minVersionName: String?

) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "APOLLO-706 Acme Market merchants list"

}
