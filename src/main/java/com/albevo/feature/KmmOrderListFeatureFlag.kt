package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * [KmmOrderListFeatureFlag] enables the KMM implementation of the v3/order_list request.
 *
 * @property isEnabled wrapper for the server side "is_enabled" property.
 * @property minVersionName wrapper for the server side "min_version_name" property.
 */
data class KmmOrderListFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Title shown for this flag; both getters return constant strings and read neither isEnabled
     * nor minVersionName.
     */
    override val featureTitle: String
        get() = "CATT-747 order_list kmm"

    /**
     * Plain-language description paired with the title; changing it alters only displayed text,
     * not whether the KMM path runs.
     */
    override val featureDescription: String
        get() = "Use KMM for v3/order_list request"

}
