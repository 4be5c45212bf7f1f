/*
 * Sets how products are shown, with JSON names for each value. Any has no custom name.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ProductViewTypeDto {
    @SerialName("list")
    List,

    @SerialName("view")
    View,

    @SerialName("grid")
    Grid,

    @SerialName("subCategoryView")
    SubCategoryView,

    Any
}
