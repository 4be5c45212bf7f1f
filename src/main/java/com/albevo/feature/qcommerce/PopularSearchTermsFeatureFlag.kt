/*
 * Holds the popular search terms toggle as Gson reads it from JSON: an on/off switch plus an
 * optional minimum version name.
 */
package com.albevo.feature.qcommerce

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag

import com.google.gson.annotations.SerializedName

data class PopularSearchTermsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    /**
     * This property has only a getter and no backing field, so Gson neither fills nor writes it.
     */
    override val featureTitle: String
        get() = "QCA-1915:Popular Search Terms"
}
