/*
 * Gson-mapped flag that holds the "small_item_main_category_ids" value as one raw String, with no
 * parsing here, and is bounded by a nullable minimum version code, not a version name.
 */
package com.albevo.feature.charizard

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

data class CartUXChangesFeatureFlag(
    @SerializedName("small_item_main_category_ids") val smallItemMainCategoryIds: String,
    @SerializedName("min_version_code") override val minVersionCode: Int?
) : BoundedFeatureFlag() {
    override val featureTitle: String get() = "OPU-892 Cart UX Changes"
    override val featureDescription: String get() = "UX changes of items, types: Dailystore, Grocery, Non-Grocery"
}
