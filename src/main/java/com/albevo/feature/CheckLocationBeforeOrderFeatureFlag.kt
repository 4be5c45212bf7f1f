/*
 * Remote config flag for a warning shown when the cart location is far from the customer's current
 * location, carrying the distance threshold and an optional minimum version code.
 */
package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * checkingRadius is read from a key measured in meters.
 */
@Keep
data class CheckLocationBeforeOrderFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("allowed_distance_between_current_and_selected_location_in_meters")
    val checkingRadius: Int,
    @SerializedName("min_version_code")
    override val minVersionCode: Int?,
) : BoundedFeatureFlag() {
    override val featureTitle: String
        get() = "SMA-1312 Show model when cart location is far from current customer location"
}
