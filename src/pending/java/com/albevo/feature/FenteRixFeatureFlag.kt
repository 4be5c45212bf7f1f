package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * A plain class, not a data class, so instances get no generated equals or copy.
 */
class FenteRixFeatureFlag(

    @c_2(value ="is_enabled")
    val isEnabled: Boolean,

    @c_2(value ="min_version_code")
    override val minVersionCode: Int?,

    ) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "SMA-1098 Restricted zones feature"
}
