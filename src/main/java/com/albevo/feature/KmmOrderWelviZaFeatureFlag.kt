package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * [KmmOrderWelviZaFeatureFlag] enables the KMM implementation of the timed_banner request.
 *
 * @property isEnabled wrapper for the server side "is_enabled" property.
 * @property minVersionName wrapper for the server side "min_version_name" property.
 */
data class KmmOrderWelviZaFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Title for the timed_banner flag; the getter is a constant and ignores both constructor
     * properties.
     */
    override val featureTitle: String
        get() = "CATT-756 timed_banner kmm"

    /**
     * Description paired with the title; unlike the other flags, this request path carries no
     * version prefix in the text.
     */
    override val featureDescription: String
        get() = "Use KMM for timed_banner request"

}
