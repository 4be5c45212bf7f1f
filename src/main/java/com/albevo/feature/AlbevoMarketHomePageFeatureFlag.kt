/*
 * Gson-mapped toggle record that pairs an "is_enabled" switch with a nullable "min_version_name"
 * bound, which the version-name base class consumes.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class AlbevoMarketHomePageFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * The getter returns a fixed label.
     */
    override val featureTitle: String
        get() = "APOLLO-452 Acme Marketplace homepage"

}
