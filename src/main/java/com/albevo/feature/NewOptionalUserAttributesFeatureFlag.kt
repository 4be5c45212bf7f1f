/*
 * Remote toggle with two switches, one for the feature and one for promo codes, which Gson fills
 * from the JSON keys named in SerializedName, bounded by a nullable minimum version name.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class NewOptionalUserAttributesFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("is_promocode_enabled")
    val isPromocodeEnabled: Boolean,
    @SerializedName("min_version_name")
    override val minVersionName: String?
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "SSP-969 New Optional User Attributes"

    /**
     * Plain description text, returned unchanged on every read.
     */
    override val featureDescription: String
        get() = "Nationality, Date of Birth and Gender"
}
