/*
 * Feature switch deserialized by Gson from is_enabled and the optional min_version_name, labelled
 * with a constant title.
 */
package com.albevo.feature.snoosend

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * A data class, so equality and copy cover both constructor values.
 */
data class SnoosendImproveAddressesSuggestionFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "SEND-9 Improve addresses suggestion while creating order in Parcelo"
}
