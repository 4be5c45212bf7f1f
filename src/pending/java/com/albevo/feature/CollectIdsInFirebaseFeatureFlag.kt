package com.albevo.feature

import androidx.annotation.Keep
import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * Version-name bounded flag.
 */
@Keep
data class CollectIdsInFirebaseFeatureFlag(
    @c_2("is_enabled")
    val isEnabled: Boolean,

    @c_2("min_version_name")
    override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    override val featureTitle: String
        get() = "CATT-734 Collect ids in firebase"

    /**
     * Extra text shown with the title in flag listings.
     */
    override val featureDescription: String
        get() = "Collect user id, device id, session id as Firebase event keys to be able to find user/device/session in tools other then Firebase"
}
