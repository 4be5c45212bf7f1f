/*
 * Holds one single-selection chip's label, selection flag and size preset, compared by value.
 */
package com.albevo.core.ui_kit.chips.single

import com.calleria.ui.ResourceHolder

data class SingleSelectionChipItem(
    val label: ResourceHolder<CharSequence>,
    val isSelected: Boolean,
    val config: SingleChipConfig,
)
