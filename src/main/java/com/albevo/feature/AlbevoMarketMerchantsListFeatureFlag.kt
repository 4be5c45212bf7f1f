/*
 * Gson reads "is_enabled" and the nullable "min_version_name" into this data class, whose version
 * name overrides the base class bound.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class AlbevoMarketMerchantsListFeatureFlag(

    @SerializedName("is_enabled") val isEnabled: Boolean,

    @SerializedName("min_version_name") override val minVersionName: String?

) : BoundedByVersionNameFeatureFlag() {

    /**
     * Computed getter with no backing field; it returns the same label every time.
     */
    override val featureTitle: String
        get() = "APOLLO-706 Acme Market merchants list"

}
