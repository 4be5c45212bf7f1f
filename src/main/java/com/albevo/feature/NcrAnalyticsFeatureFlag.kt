package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Remote toggle gated by a minimum version name; the SerializedName keys must match the remote config field
 * names exactly or values won't map.
 */
data class NcrAnalyticsFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "STI-351 NCR Analytics"

    override val featureDescription: String
        get() =
            """
                The purpose of this toggle is to change the source type for the event "merchant_page_viewed."
            """.trimIndent()
}
