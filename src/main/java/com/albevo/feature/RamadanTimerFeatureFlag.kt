package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * garrinoMerchantId is a non-null Int, so the config entry must supply it alongside isEnabled.
 */
data class RamadanTimerFeatureFlag(

    @SerializedName(value = "is_enabled")
    val isEnabled: Boolean,
    @SerializedName(value = "garrino_merchant_id")
    val garrinoMerchantId: Int,
    @SerializedName(value = "min_version_name")
    override val minVersionName: String?,

    ) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "SSP-702 Ramadan Iftar/Suhoor Timer"

}
