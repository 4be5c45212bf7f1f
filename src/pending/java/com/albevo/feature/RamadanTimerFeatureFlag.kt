package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * garrinoMerchantId is a non-null Int, so the config entry must supply it alongside isEnabled.
 */
data class RamadanTimerFeatureFlag(

    @c_2(value = "is_enabled")
    val isEnabled: Boolean,
    @c_2(value = "garrino_merchant_id")
    val garrinoMerchantId: Int,
    @c_2(value = "min_version_name")
    override val minVersionName: String?,

    ) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "SSP-702 Ramadan Iftar/Suhoor Timer"

}
