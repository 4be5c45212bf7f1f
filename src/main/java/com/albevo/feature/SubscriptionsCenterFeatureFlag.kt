/*
 * Holds a toggle filled by Gson from is_enabled and min_version_name; the nullable version
 * overrides the base class member, and featureTitle is a constant label.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class SubscriptionsCenterFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "SSP-362 Subscriptions Center"
}
