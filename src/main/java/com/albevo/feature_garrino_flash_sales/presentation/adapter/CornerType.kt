/*
 * Closed set of corner-rounding options; each case is a singleton object without fields.
 */
package com.albevo.feature_garrino_flash_sales.presentation.adapter

sealed interface CornerType {
    data object AllCorners : CornerType
    data object AllBottomCorners : CornerType
    data object AllTopCorners : CornerType
    data object NoCorners : CornerType
}
