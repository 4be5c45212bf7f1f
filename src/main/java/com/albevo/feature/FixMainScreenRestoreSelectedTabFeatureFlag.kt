package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Switched by isEnabled and bounded by minVersionName, which is read from the "min_version_name"
 * key as declared.
 */
data class FixMainScreenRestoreSelectedTabFeatureFlag (
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle get() = "CATT-643 Fix incorrect tab selected after offload or day/night day switch"

}
