/*
 * Holds only a Gson-read is_enabled switch and a title, with no minimum version name.
 */
package com.albevo.feature.apollo

import com.albevo.featuretoggle.entity.FeatureTitled
import com.google.gson.annotations.SerializedName

data class CategoryTreeInProductBasedSearchAbTest(
    @SerializedName("is_enabled") val isEnabled: Boolean,
) : FeatureTitled {
    /**
     * This title matches CategoriesInProductBasedSearchFeatureFlag's word for word.
     */
    override val featureTitle: String get() = "APOLLO-818 Categories in MP Search  // AB MP Search / V.1 / Tabs"
}
