/*
 * Gson maps this flag from JSON; it holds a nullable minimum version name and a title that never
 * changes.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * isEnabled carries no override keyword, so it is not a member of the base class.
 */
data class KmmMerchantsPrimeFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() { override val featureTitle: String get() = "CATT-601 v5/merchants/prime request KMP" }
