/*
 * Gson-mapped feature flag: an is_enabled switch plus a nullable min_version_name handed to the
 * BoundedByVersionNameFeatureFlag parent.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class FixGeneralSearchScreenCrashFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * Constant label that does not depend on the parsed fields.
     */
    override val featureTitle get() = "CATZ-1116 Fix general search screen crash"

}
