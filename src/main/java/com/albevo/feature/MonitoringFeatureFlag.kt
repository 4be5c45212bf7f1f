/*
 * Gson reads an on switch, an events upload period and a nullable min_version_code from JSON into
 * this flag.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

/**
 * As a data class, equality compares all three constructor fields.
 */
data class MonitoringFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("events_upload_period") val eventsUploadPeriod: Int,
    @SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-90 Monitoring"
    override val featureDescription: String
        get() = "Send events about critical errors to backend"
}
