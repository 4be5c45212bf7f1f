/*
 * Immutable state for one multiple-selection chip, pairing its label and selection with a
 * MultipleChipStyle size; both icons default to null and loading to false.
 */
package com.albevo.core.ui_kit.chips.multiple

import com.calleria.ui.ResourceHolder
import app.ui.icon.IconItem

data class MultipleSelectionChipItem(
    val label: ResourceHolder<CharSequence>,
    val isSelected: Boolean,
    val config: MultipleChipStyle,
    val leadingIconItem: IconItem? = null,
    val trailingIconItem: IconItem? = null,
    val isLoading: Boolean = false
)
