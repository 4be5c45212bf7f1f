/*
 * Holds the chat toggle as Gson reads it from JSON. It carries an on/off switch, five string
 * identifiers for the chat setup and an optional minimum version code. Each field is bound to its
 * snake_case key through SerializedName.
 */
package com.albevo.feature.qcommerce

import com.albevo.featuretoggle.entity.BoundedFeatureFlag

import com.google.gson.annotations.SerializedName

data class SalesforceChatFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("org_id")
    val orgId: String,
    @SerializedName("button_id")
    val buttonId: String,
    @SerializedName("deployment_id")
    val deploymentId: String,
    @SerializedName("live_agent_pod")
    val liveAgentPod: String,
    @SerializedName("record_type_id")
    val recordTypeId: String,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "QCA-30 Salesforce chat"
    /**
     * Like the title, this property has only a getter, so its text is fixed in code and never
     * comes from the JSON.
     */
    override val featureDescription: String
        get() = "ID fields should be not blank, otherwise the feature will be disabled"
}
