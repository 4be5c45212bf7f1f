/*
 * Holds a Gson-read flag with a numeric version bound plus two extra settings: a card prefix list
 * kept as one string and a prefix length.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * qatariCreditCardPrefixes stays one raw String; this class does no splitting into separate
 * prefixes.
 */
data class QatariCardCheckFeatureFlag(

    @SerializedName(value ="is_enabled")
    val isEnabled: Boolean,
    @SerializedName(value ="min_version_code")
    override val minVersionCode: Int?,

    @SerializedName(value ="qatari_credit_card_prefixes")
    val qatariCreditCardPrefixes: String,
    @SerializedName(value ="prefix_length")
    val prefixLength: Int,

    ) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "SMA-1008 Prevent debit card entered to credit card form"
}
