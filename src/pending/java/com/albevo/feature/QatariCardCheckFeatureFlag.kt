package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import p6.c_2

/**
 * Bounded by minVersionCode, not version name; the prefix list arrives as one raw String and
 * prefixLength is kept beside it unvalidated.
 */
data class QatariCardCheckFeatureFlag(

    @c_2(value ="is_enabled")
    val isEnabled: Boolean,
    @c_2(value ="min_version_code")
    override val minVersionCode: Int?,

    @c_2(value ="qatari_credit_card_prefixes")
    val qatariCreditCardPrefixes: String,
    @c_2(value ="prefix_length")
    val prefixLength: Int,

    ) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "SMA-1008 Prevent debit card entered to credit card form"
}
