/*
 * Gson fills this flag from the JSON keys is_enabled and min_version_name, and the title is fixed
 * in code.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * A missing min_version_name key leaves minVersionName null.
 */
data class KmmMerchantProductsPromotionalCategoryFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() { override val featureTitle: String get() = "CATT-531 merchant_products/promotional_category request in KMP" }
