package com.albevo.feature.snoosend

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

// [SEND-9]
data class SnoosendImproveAddressesSuggestionFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,
    @c_2("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * The title is a constant string. Enabling this flag depends only on the two serialized
     * constructor fields.
     */
    override val featureTitle: String
        get() = "SEND-9 Improve addresses suggestion while creating order in Parcelo"
}
