/*
 * Holds a Gson-parsed is_enabled switch that implements only FeatureTitled, so unlike the
 * version-bounded flags here it carries no minimum version.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.FeatureTitled
import com.google.gson.annotations.SerializedName

data class SubcategorySearchThreeColumnsAbTest(
    @SerializedName("is_enabled")
    val isEnabled: Boolean
) : FeatureTitled {
    override val featureTitle: String
        get() = "APOLLO-350 Marketplace subcategory search three columns"
}
