package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Remote toggle bounded by minimum version name; SerializedName keys must stay aligned with remote config
 * fields.
 */
data class PriceRangeMarketplaceFilterFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "APOLLO-160 Price Range // Product Based MP"
}
