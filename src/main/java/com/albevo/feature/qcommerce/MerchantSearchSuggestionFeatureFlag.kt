/*
 * Gson-backed toggle holding an enabled switch and an optional minimum version name required by
 * its base type.
 */
package com.albevo.feature.qcommerce

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class MerchantSearchSuggestionFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Fixed label returned on every read; it is not a constructor field, so copy never changes it.
     */
    override val featureTitle: String
        get() = "QCA-1697: Merchant Search Suggestions"
}
