/*
 * Describes a choice chip as either a text label with an optional leading icon or an image from a
 * nullable URL; both default to the DEFAULT state.
 */
package com.albevo.core.ui_kit.chips.choice

import com.calleria.ui.ResourceHolder
import app.ui.icon.IconItem

sealed interface ChoiceChipItem {
    data class Label(
        val label: ResourceHolder<CharSequence>,
        val leadingIconItem: IconItem? = null,
        val selectState: SelectState = SelectState.DEFAULT
    ) : ChoiceChipItem

    data class Image(
        val imageUrl: String?,
        val selectState: SelectState = SelectState.DEFAULT
    ) : ChoiceChipItem

    /**
     * Shared by both chip kinds.
     */
    enum class SelectState {
        DEFAULT,
        SELECTED,
        DISABLED
    }
}
