/*
 * Holds a remote-config flag read by Gson: the JSON keys is_enabled and min_version_code fill its
 * two properties.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedFeatureFlag
import com.google.gson.annotations.SerializedName

class FenteRixFeatureFlag(

    @SerializedName(value ="is_enabled")
    val isEnabled: Boolean,

    @SerializedName(value ="min_version_code")
    override val minVersionCode: Int?,

    ) : BoundedFeatureFlag() {

    /**
     * Fixed title returned by the getter; no config value feeds it.
     */
    override val featureTitle: String
        get() = "SMA-1098 Restricted zones feature"
}
