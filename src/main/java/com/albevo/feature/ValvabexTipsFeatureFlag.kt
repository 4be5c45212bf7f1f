/*
 * Like the charity toggle, this is a plain class, so comparisons are by identity. Gson fills both
 * fields from the snake_case keys.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

class ValvabexTipsFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String get() = "STI-893: Tips for valvabex"
}
