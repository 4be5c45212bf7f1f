/*
 * Feature flag for the home page navigation refactor, bounded by an integer minimum version code
 * instead of a version name.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * A plain class, not a data class, so it has no generated equals, hashCode or toString.
 */
class HomePageNavigationRefactoringFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-2559 Refactor home page navigation"
}
