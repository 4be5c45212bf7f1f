package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * [KmpMerchantGetMerchantDetailsFeatureFlag] enables the KMP implementation of the merchant_details request.
 *
 * @property isEnabled wrapper for the server side "is_enabled" property.
 * @property minVersionName wrapper for the server side "min_version_name" property.
 */
data class KmpMerchantGetMerchantDetailsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * This flag says KMP rather than KMM; only the title is overridden, so featureDescription
     * comes from the base class.
     */
    override val featureTitle: String
        get() = "CATT-569 merchant_details request in KMP"
}
