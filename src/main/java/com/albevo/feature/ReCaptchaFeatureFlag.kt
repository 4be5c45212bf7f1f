/*
 * Holds a Gson-read flag bounded by a version name, with two separate switches from is_enabled and
 * is_init_sdk_enabled.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * The two Booleans are independent fields; nothing here ties one to the other.
 */
data class ReCaptchaFeatureFlag(

    @SerializedName(value ="is_enabled")
    val isEnabled: Boolean,
    @SerializedName(value ="is_init_sdk_enabled")
    val isInitSdkEnabled: Boolean,
    @SerializedName(value ="min_version_name")
    override val minVersionName: String?,

) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "STI-541 Captcha for SMS authentication"
}
