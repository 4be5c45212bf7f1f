/*
 * Holds the search history toggle as Gson reads it from JSON. Like the popular search terms flag,
 * it has an on/off switch and an optional minimum version name.
 */
package com.albevo.feature.qcommerce

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

import com.google.gson.annotations.SerializedName

data class SearchHistoryFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "QCA-2075 Search History"
}
