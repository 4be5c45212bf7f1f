/*
 * Maps is_enabled and min_version_name from JSON through Gson and reports a constant feature
 * title.
 */
package com.albevo.feature

import com.albevo.featuretoggle.entity.BoundedByVersionNameFeatureFlag
import com.google.gson.annotations.SerializedName

/**
 * The title getter returns the same literal on every read.
 */
data class KmmMerchantsPopularFeatureFlag(
    @SerializedName("is_enabled") val isEnabled: Boolean,
    @SerializedName("min_version_name") override val minVersionName: String?
): BoundedByVersionNameFeatureFlag() { override val featureTitle: String get() = "CATT-605 v5/merchants/popular request in KMP" }
