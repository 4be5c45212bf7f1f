/*
 * Builds a preview lambda that stacks three multipleSelectionChip samples in a Column, all named
 * "apple pie" with empty click handlers. The samples differ in selection, close-icon state and the
 * enabled flag, so one preview shows each look side by side.
 */
package com.albevo.core.ui_kit.chips.multiple

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calleria.ui.ResourceHolder

// Sample chips in each state, stacked vertically.
internal val chipPreview: @Composable () -> Unit = {
    Column {
        // The unselected sample pairs isSelected false with CloseIconState.Unselected.
        multipleSelectionChip(
            item = ChipItem(
                name = ResourceHolder.Str("apple pie"),
                isSelected = false,
                closeIconState = CloseIconState.Unselected,
            ),
            onClick = {},
        )
        // Each 4.dp spacer keeps neighbouring samples from touching.
        Spacer(modifier = Modifier.height(4.dp))
        // The selected sample sets isSelected true together with CloseIconState.Selected, so the
        // flag and the icon state match.
        multipleSelectionChip(
            item = ChipItem(
                name = ResourceHolder.Str("apple pie"),
                isSelected = true,
                closeIconState = CloseIconState.Selected,
            ),
            onClick = {},
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Sets isEnabled to false, next to the enabled chips above, so the disabled state
        // appears.
        multipleSelectionChip(
            item = ChipItem(
                name = ResourceHolder.Str("apple pie"),
                isSelected = false,
                closeIconState = CloseIconState.Unselected,
                isEnabled = false,
            ),
            onClick = {},
        )
    }
}
