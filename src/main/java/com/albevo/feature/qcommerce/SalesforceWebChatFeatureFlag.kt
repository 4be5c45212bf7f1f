/*
 * Holds the newer chat toggle as Gson reads it from JSON. It carries only an on/off switch and an
 * optional minimum version code, and no chat identifiers.
 */
package com.albevo.feature.qcommerce

import com.albevo.featuretoggle.entity.BoundedFeatureFlag

import com.google.gson.annotations.SerializedName

data class SalesforceWebChatFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    /**
     * The title and description are fixed getters, so they are not read from the JSON.
     */
    override val featureTitle: String
        get() = "QCA-163 New chat implementation"
    override val featureDescription: String
        get() = "New Salesforce Chat implementation"
}
