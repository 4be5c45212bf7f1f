/*
 * Data class that maps "is_enabled" and a nullable integer "min_version_code" onto
 * BoundedFeatureFlag, so it is bounded by version code rather than version name.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

data class ShowSnoosendTabFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    /**
     * The getter returns a literal title.
     */
    override val featureTitle: String
        get() = "NBT-33 Add snoosend tab to main screen"

}
