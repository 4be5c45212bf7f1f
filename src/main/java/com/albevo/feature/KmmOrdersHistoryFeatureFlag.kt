package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * [KmmOrdersHistoryFeatureFlag] enables the KMM implementation of the v5/orders and v6/orders requests.
 *
 * @property isEnabled wrapper for the server side "is_enabled" property.
 * @property minVersionName wrapper for the server side "min_version_name" property.
 */
data class KmmOrdersHistoryFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * One title covers both v5/orders and v6/orders, so this single flag governs both requests
     * together.
     */
    override val featureTitle: String
        get() = "CATT-750 orders kmm"

    /**
     * Description names both request versions because one isEnabled and minVersionName pair
     * applies to both paths.
     */
    override val featureDescription: String
        get() = "Use KMM for v5/orders and v6/orders request"

}
