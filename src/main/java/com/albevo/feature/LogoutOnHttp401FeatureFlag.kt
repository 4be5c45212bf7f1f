/*
 * Gson builds this flag from the is_enabled and nullable min_version_code JSON keys, while its
 * title and description are constants that JSON never sets.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

data class LogoutOnHttp401FeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-81 Logout user on HTTP 401"
    override val featureDescription: String
        get() = "Logout user on HTTP 401 code for all API methods"
}
