/*
 * Holds a Gson-read flag with is_enabled and a nullable min_version_name, mapped through the
 * annotation keys.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class SearchEverywhereCategoryFeatureFlag(

    @SerializedName(value = "is_enabled")
    val isEnabled: Boolean,
    @SerializedName(value = "min_version_name")
    override val minVersionName: String?,

    ) : BoundedByVersionNameFeatureFlag() {

    /**
     * Fixed title from the getter; data class equality ignores it because it is not a constructor
     * property.
     */
    override val featureTitle: String
        get() = "APOLLO-157 Add search everywhere button on product based search in category"
}
