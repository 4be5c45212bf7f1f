/*
 * Selects which corners of a result row are rounded: top only, none, all, or bottom only.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter

sealed interface CornerType {
    data object AllTopCorners : CornerType
    data object NoCorners: CornerType
    data object AllCorners: CornerType
    data object AllBottomCorners: CornerType
}
