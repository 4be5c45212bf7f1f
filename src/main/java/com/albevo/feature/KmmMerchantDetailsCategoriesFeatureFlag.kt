/*
 * Version-bounded toggle whose enabled switch and nullable minimum version name are read by Gson
 * through field annotations.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, so unlike the data-class flags here it gets no generated copy, componentN
 * or data-class equals.
 */
class KmmMerchantDetailsCategoriesFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-618 Implement v5/merchants/details/categories request in KMM"
}
