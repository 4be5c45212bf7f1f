/*
 * Remote config flag for recording user, device and session ids as Firebase event keys, gated by
 * an optional minimum version name.
 */
package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

@Keep
data class CollectIdsInFirebaseFeatureFlag(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,

    @SerializedName("min_version_name")
    override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-734 Collect ids in firebase"

    /**
     * The title and this description are both getter-only, so Gson leaves them alone and their
     * text comes from code.
     */
    override val featureDescription: String
        get() = "Collect user id, device id, session id as Firebase event keys to be able to find user/device/session in tools other then Firebase"
}
