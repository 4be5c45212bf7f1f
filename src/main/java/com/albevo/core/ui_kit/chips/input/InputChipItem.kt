/*
 * Immutable data for a single input chip, consumed by InputChip.
 */
package com.albevo.core.ui_kit.chips.input

import com.calleria.ui.ResourceHolder

data class InputChipItem(
    val label: ResourceHolder<CharSequence>,
    val type: Type,
    val isSelected: Boolean) {
    enum class Type {
        CANCEL,
        EDIT
    }
}
