package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import p6.c_2

/**
 * isInitSdkEnabled is a separate switch from isEnabled, so the two can be turned on independently.
 */
data class ReCaptchaFeatureFlag(

    @c_2(value ="is_enabled")
    val isEnabled: Boolean,
    @c_2(value ="is_init_sdk_enabled")
    val isInitSdkEnabled: Boolean,
    @c_2(value ="min_version_name")
    override val minVersionName: String?,

) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "STI-541 Captcha for SMS authentication"
}
