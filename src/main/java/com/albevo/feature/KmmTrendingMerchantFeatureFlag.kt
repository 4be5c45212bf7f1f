package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * [KmmTrendingMerchantFeatureFlag] enables the KMM implementation of the v3/recomendation_list request.
 *
 * @property isEnabled wrapper for the server side "is_enabled" property.
 * @property minVersionName wrapper for the server side "min_version_name" property.
 */
data class KmmTrendingMerchantFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Only the title is overridden; featureDescription comes from BoundedByVersionNameFeatureFlag,
     * since this class defines no override for it.
     */
    override val featureTitle: String
        get() = "CATT-583 Implement v3/recomendation_list request in KMM"
}
