/*
 * A/B-test switch with only an enabled field and a fixed title; it carries no version bound.
 */
package com.albevo.feature.qcommerce

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.FeatureTitled

data class UpSellInProductPageAbTest(
    @SerializedName("is_enabled") val isEnabled: Boolean,
) : FeatureTitled {

    /**
     * Getter-backed label, so only isEnabled takes part in equality.
     */
    override val featureTitle: String
        get() = "QCA-18, QCA-51 Up-Sell in product page"
}
