/*
 * Gson-read switch for the tariffs link, filled from is_enabled and min_version_name.
 * minVersionName may be null and overrides the base class's bound.
 */
package com.albevo.feature.snoosend

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class SnoosendTariffsLinkFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "Tariffs link on the delivery addresses page"
}
