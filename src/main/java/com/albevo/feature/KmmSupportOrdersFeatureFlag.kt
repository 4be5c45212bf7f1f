package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * [KmmSupportOrdersFeatureFlag] enables the KMM implementation of the customer_support/get_orders request.
 *
 * @property isEnabled wrapper for the server side "is_enabled" property.
 * @property minVersionName wrapper for the server side "min_version_name" property.
 */
data class KmmSupportOrdersFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Title for the customer_support/get_orders flag; the getter is a constant and ignores both
     * server-side values.
     */
    override val featureTitle: String
        get() = "CATT-759 customer_support/get_orders kmm"

    /**
     * Description paired with the title; it is fixed text and does not change how isEnabled or
     * minVersionName are read.
     */
    override val featureDescription: String
        get() = "Use KMM for customer_support/get_orders request"

}
