package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * [KmmOrderNearFeatureFlag] enables the KMM implementation of the v3/order_near request.
 *
 * @property isEnabled wrapper for the server side "is_enabled" property.
 * @property minVersionName wrapper for the server side "min_version_name" property.
 */
data class KmmOrderNearFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Title for the order_near flag; the getter returns the same constant regardless of the
     * server-side values.
     */
    override val featureTitle: String
        get() = "CATT-749 order_near kmm"

    /**
     * Description paired with the title; it is fixed text and has no effect on the isEnabled or
     * minVersionName checks.
     */
    override val featureDescription: String
        get() = "Use KMM for v3/order_near request"

}
