/*
 * Feature flag for Huawei captcha in SMS authentication, filled by Gson from the annotated JSON
 * keys.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class HuaweiReCaptchaFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("is_init_sdk_enabled") val isInitSdkEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "STI-541 Huawei Captcha for SMS authentication"
}
