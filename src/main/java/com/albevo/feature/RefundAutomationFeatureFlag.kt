/*
 * Holds a Gson-read flag bounded by a version name; it also overrides featureDescription with
 * fixed text.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class RefundAutomationFeatureFlag(

    @SerializedName(value ="is_enabled")
    val isEnabled: Boolean,


    @SerializedName(value ="min_version_name")
    override val minVersionName: String?,

) : BoundedByVersionNameFeatureFlag() {

    override val featureTitle: String
        get() = "STI-406 Refund Automations"

    /**
     * Fixed text returned by the getter; no config key supplies it.
     */
    override val featureDescription: String
        get() = "Allow customers to report missing items and request refunds without contacting support."
}
