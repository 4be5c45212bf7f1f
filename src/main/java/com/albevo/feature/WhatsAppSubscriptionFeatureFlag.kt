/*
 * Gson fills an on/off switch and an optional minimum version name from JSON.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class WhatsAppSubscriptionFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    /**
     * The label is a getter outside the constructor, so it stays out of equals and copy.
     */
    override val featureTitle: String get() = "SSP-283 WhatsApp offers subscription settings and deeplinks"
}
