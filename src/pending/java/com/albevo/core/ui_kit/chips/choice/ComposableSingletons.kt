/*
 * Stacks six ChoiceChip samples in one Column held by a single composable lambda. The first three
 * are label chips and the last three are image chips, and each group goes through the same three
 * select states.
 */
package com.albevo.core.ui_kit.chips.choice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.calleria.ui.ResourceHolder
import com.albevo.core.ui_kit.models.ChipStyle

import res.Colors
import res.Drawables

/**
 * Being internal keeps these sample lambdas inside this module.
 */
internal object ComposableSingletons {
    // Column showing label and image chips in their default, selected and disabled states
    val lambda1: @Composable () -> Unit = {
        Column {
            // All three label chips use the same text and the same ChipStyle, so only the select
            // state differs between them. Every click lambda here does nothing.
            ChoiceChip(
                ChoiceChipItem.LabelItem(
                    ResourceHolder.Str("Karak"),
                    ChipStyle(Drawables.sampleIcon, tintColor = Colors.sampleTint, backgroundColor = Colors.sampleBackground)
                ),
                {}
            )
            // A 4 dp spacer goes between each pair of chips, so there are five spacers for six
            // chips.
            Spacer(Modifier.height(4.dp))
            // This chip passes the select state as its third argument. The first chip leaves it
            // out and uses LabelItem's default.
            ChoiceChip(
                ChoiceChipItem.LabelItem(
                    ResourceHolder.Str("Karak"),
                    ChipStyle(Drawables.sampleIcon, tintColor = Colors.sampleTint, backgroundColor = Colors.sampleBackground),
                    ChoiceChipItem.SelectState.SELECTED
                ),
                {}
            )
            Spacer(Modifier.height(4.dp))
            ChoiceChip(
                ChoiceChipItem.LabelItem(
                    ResourceHolder.Str("Karak"),
                    ChipStyle(Drawables.sampleIcon, tintColor = Colors.sampleTint, backgroundColor = Colors.sampleBackground),
                    ChoiceChipItem.SelectState.DISABLED
                ),
                {}
            )
            Spacer(Modifier.height(4.dp))
            // The image chips pass null as their first argument, with no style.
            ChoiceChip(ChoiceChipItem.ImageItem(null), {})
            Spacer(Modifier.height(4.dp))
            // SELECTED is given as the second argument, after the null.
            ChoiceChip(ChoiceChipItem.ImageItem(null, ChoiceChipItem.SelectState.SELECTED), {})
            Spacer(Modifier.height(4.dp))
            ChoiceChip(ChoiceChipItem.ImageItem(null, ChoiceChipItem.SelectState.DISABLED), {})
        }
    }
}
