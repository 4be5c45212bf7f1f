/*
 * A version-bounded toggle that Gson deserialises from the JSON keys is_enabled and
 * min_version_name.
 */
package com.albevo.feature.apollo

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class CategoriesInProductBasedSearchFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    /**
     * This label text is the same as CategoryTreeInProductBasedSearchAbTest's, so the two cannot
     * be told apart by title alone.
     */
    override val featureTitle: String
        get() = "APOLLO-818 Categories in MP Search  // AB MP Search / V.1 / Tabs"
}
