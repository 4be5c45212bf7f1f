package com.calleria.core.merchant.ui.filter.widgets

import com.albevo.core.ui_kit.chips.multiple.MultipleChipStyle

/**
 * Maps a [ChipStyle] from the filters module to the corresponding
 * [MultipleChipStyle] from the UI-kit chips module.
 */
internal fun ChipStyle.toUiKitStyle(): MultipleChipStyle {
    // The `when` is exhaustive over the sealed interface, so adding a ChipStyle fails to compile
    // until it is mapped here.
    return when (this) {
        // The names cross over: SmallChipStyle maps to the UI-kit Medium style, and LargeChipStyle
        // maps to Small.
        ChipStyle.SmallChipStyle -> MultipleChipStyle.MediumChipStyle
        ChipStyle.LargeChipStyle -> MultipleChipStyle.SmallChipStyle
    }
}
