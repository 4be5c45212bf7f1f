package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * Remote keys come from the SerializedName annotations, so the Kotlin property names can change without
 * affecting parsing.
 */
data class PromotionBannersOnCartFeatureFlag(

    @SerializedName(value = "is_enabled")
    val isEnabled: Boolean,
    @SerializedName(value = "min_version_name")
    override val minVersionName: String?,

    ) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "STI-1604: Bank Promotions Banner at cart"

}
