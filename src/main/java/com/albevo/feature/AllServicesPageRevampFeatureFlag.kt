/*
 * Remote config flag for the revamped all-services page, gated by a minimum app version name
 * rather than a version code.
 */
package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

@Keep
data class AllServicesPageRevampFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    /**
     * Getter-only, so it has no backing field for Gson to set.
     */
    override val featureTitle: String
        get() = "SSP-479 All services page revamp"
}
