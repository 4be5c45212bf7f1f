/*
 * Gson builds this login flag from JSON: an on switch, phone length bounds that exclude the
 * country code, the qatari_numbers_only switch, disabled countries and an optional minimum version
 * code.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

/**
 * Disabled countries are read as one string, not a list.
 */
data class LoginFlowV1FeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("phone_max_length_without_country_code") val phoneMaxLengthWithoutCountryCode: Int,
    @SerializedName("phone_min_length_without_country_code") val phoneMinLengthWithoutCountryCode: Int,
    @SerializedName("qatari_numbers_only") val qatariNumbersOnly: Boolean,
    @SerializedName("disabled_countries") val disabledCountryCodes: String,
    @SerializedName("min_version_code") override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-1035 Redesign login page and allow use foreign numbers"
}
