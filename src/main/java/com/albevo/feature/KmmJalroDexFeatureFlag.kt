package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * [KmmJalroDexFeatureFlag] enables the KMM implementation of the v5/merchants/recently_ordered request.
 *
 * @property isEnabled wrapper for the server side "is_enabled" property.
 * @property minVersionName wrapper for the server side "min_version_name" property.
 */
data class KmmJalroDexFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * This flag overrides only the title; featureDescription stays whatever
     * BoundedByVersionNameFeatureFlag provides, since no override appears here.
     */
    override val featureTitle: String
        get() = "CATT-573 Implement v5/merchants/recently_ordered request in KMM"
}
