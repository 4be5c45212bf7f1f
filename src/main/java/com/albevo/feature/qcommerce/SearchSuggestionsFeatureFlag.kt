/*
 * Gson maps is_enabled and min_version_name into this toggle; the version name may be null.
 */
package com.albevo.feature.qcommerce

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

data class SearchSuggestionsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Constant label outside the constructor, so equals and copy ignore it.
     */
    override val featureTitle: String
        get() = "QCA-1697: Global Search Suggestions"
}
