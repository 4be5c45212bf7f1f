/*
 * Deserializes is_enabled and min_version_name with Gson into a flag that extends the
 * version-bounded base class, overriding its nullable minimum version and giving a fixed
 * descriptive title.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class TakeIntoPreparationTimeFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "NT-748: Take Into Account Preparation Time When Placing Order"
}
