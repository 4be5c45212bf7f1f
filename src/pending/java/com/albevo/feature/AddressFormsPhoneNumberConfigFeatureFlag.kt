package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Keys in c_2 are the remote config field names; renaming them breaks parsing, and Keep stops R8
 * from stripping or renaming the class.
 */
@Keep
data class AddressFormsPhoneNumberConfigFeatureFlag(
    @c_2("min_phone_number_length_including_code")
    val phoneMinLengthWithCountryCode: Int,
    @c_2("max_phone_number_length_including_code")
    val phoneMaxLengthWithCountryCode: Int,
    @c_2("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-1035 Redesign login page and allow use foreign numbers"
}
