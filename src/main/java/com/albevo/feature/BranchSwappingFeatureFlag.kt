/*
 * Remote config flag that switches branch swapping on or off, bounded by an optional minimum
 * version code.
 */
package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

@Keep
class BranchSwappingFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    /**
     * Getter-only title, so Gson never sets it.
     */
    override val featureTitle: String
        get() = "SMA-38 Branch swapping feature"
}
