/*
 * Gson deserializes this from "is_enabled" and "min_version_name"; the second may be null and
 * satisfies the abstract bound of the version-name base class.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class SearchEverywhereMarketplaceHPFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    /**
     * The getter yields a constant title string.
     */
    override val featureTitle: String
        get() = "APOLLO-157 Search everywhere button on product based search from marketplace home page"

}
