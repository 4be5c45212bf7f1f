/*
 * Holds one composable lambda that stacks FastFilterChip samples in a column, plus a getter that
 * returns it.
 */
package com.calleria.core.merchant.ui.filter.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.calleria.ui.UiIcons

object `ComposableSingletons$FastFilterChipKt` {

    // Sample chips in several states, stacked in a column.
    @JvmField
    val `lambda-1`: @Composable () -> Unit = {
        val data = FastFilterItem.FastFilterChipData(
            id = 1,
            title = "Some text",
            icon = UiIcons.chipIcon
        )
        Column {
            FastFilterChip(
                data = data,
                onClick = {}
            )
            // Same data with selected set to true, so this chip differs from the first only in its
            // selected state.
            FastFilterChip(
                data = data.copy(selected = true),
                onClick = {}
            )
            // An empty title shows how the chip renders with only its icon.
            FastFilterChip(
                data = data.copy(title = ""),
                onClick = {}
            )
            // Alternate style with a dropdown and an end icon but no leading icon.
            FastFilterChip(
                data = FastFilterItem.FastFilterChipData(
                    id = 1,
                    title = "Dyson, +2",
                    icon = null,
                    hasDropdown = true,
                    endIcon = UiIcons.chipEndIcon
                ),
                style = FilterChipStyle.Alternate,
                onClick = {}
            )
        }
    }

    /**
     * Returns the stored val, so each call gets the same lambda instance.
     */
    fun getFastFilterChipLambda() = `lambda-1`
}
