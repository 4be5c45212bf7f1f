/*
 * Feature flag for group orders, filled by Gson from an enabled switch and an optional minimum
 * version name. It overrides only the title.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class GroupOrderFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "STI-939: Group order"
}
