/*
 * A Gson-mapped bounded flag whose category ids arrive as one unparsed string, beside a nullable
 * minimum version code. Its title and description are fixed text.
 */
package com.albevo.feature

import com.google.gson.annotations.SerializedName
import com.albevo.featuretoggle.entity.BoundedFeatureFlag

data class CartUXChangesFeatureFlag(
    @SerializedName("small_item_main_category_ids")
    val smallItemMainCategoryIds: String,

    @SerializedName("min_version_code")
    override val minVersionCode: Int?
) : BoundedFeatureFlag() {

    override val featureTitle: String
        get() = "OPU-892 Cart UX Changes"

    override val featureDescription: String
        get() = "UX changes of items, types: Quickmart, Grocery, Non-Grocery"
}
