/*
 * Remote config flag for charity donations at checkout, gated by a minimum version name that may
 * be null.
 */
package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

@Keep
class CharityOnCheckoutFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {
    /**
     * Getter-only title, so Gson never fills it.
     */
    override val featureTitle: String
        get() = "STI-836: Charity donations at checkout"
}
