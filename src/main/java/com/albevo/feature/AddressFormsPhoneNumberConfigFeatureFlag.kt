package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Keys in SerializedName are the remote config field names; renaming them breaks parsing, and Keep stops R8
 * from stripping or renaming the class.
 */
@Keep
data class AddressFormsPhoneNumberConfigFeatureFlag(
    @SerializedName("min_phone_number_length_including_code")
    val phoneMinLengthWithCountryCode: Int,
    @SerializedName("max_phone_number_length_including_code")
    val phoneMaxLengthWithCountryCode: Int,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-1035 Redesign login page and allow use foreign numbers"
}
