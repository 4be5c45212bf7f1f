/*
 * Feature flag for the homepage super-app navigation, filled by Gson from an enabled switch and an
 * optional minimum version name. It supplies only a title.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class HomepageSuperAppNavigationFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "SSP-254 Homepage Superapp Navigation"
}
