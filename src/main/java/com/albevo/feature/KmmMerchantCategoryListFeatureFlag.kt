/*
 * JSON toggle model: Gson maps "is_enabled" and "min_version_name" onto backing fields, and the
 * base class holds the version bound.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmMerchantCategoryListFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-532 v3/category_list kmm"
    /**
     * A second fixed string next to the title, computed on each access rather than stored.
     */
    override val featureDescription: String
        get() = "Use KMM for v3/category_list request"
}
