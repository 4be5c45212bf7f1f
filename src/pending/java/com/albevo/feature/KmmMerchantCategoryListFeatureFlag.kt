package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Flag for the v3/category_list request; isEnabled and a nullable minVersionName are both
 * constructor-supplied.
 */
data class KmmMerchantCategoryListFeatureFlag(
    @field:c_2("is_enabled") val isEnabled: Boolean,
    @field:c_2("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-532 v3/category_list kmm"
    /**
     * This flag adds a description as well as the title, unlike several siblings.
     */
    override val featureDescription: String
        get() = "Use KMM for v3/category_list request"
}
