/*
 * Toggle model read from JSON: "is_enabled" and "min_version_name" land on annotated backing
 * fields, and the inherited version bound uses the latter.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

data class KmmMerchantProductsMainCategoryFeatureFlag(
    @field:SerializedName("is_enabled") val isEnabled: Boolean,
    @field:SerializedName("min_version_name") override val minVersionName: String?,
) : BoundedByVersionNameFeatureFlag() {
    /**
     * The constant title is the only presentation text this flag supplies.
     */
    override val featureTitle: String
        get() = "CATT-531 merchant_products/main_category request in KMP"
}
