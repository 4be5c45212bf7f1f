/*
 * Shows one enabled fast-filter chip with the tags icon and the caller's title, and passes the
 * chip's clear and item taps straight to onClearClicked and onItemClicked. The preview renders it
 * with a sample title.
 */
package com.calleria.merchant.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.calleria.core.merchant.ui.filter.widgets.FastFilterChip
import com.calleria.core.merchant.ui.filter.widgets.FastFilterChipItem
import com.calleria.core.merchant.ui.filter.widgets.FastFilterChipStyles
import com.albevo.uicompose.theme.AppTheme
import res.R

@Composable
internal fun TagsGroupButtonContent(
    title: String,
    onClearClicked: () -> Unit,
    onItemClicked: () -> Unit,
) {
    // Every chip field except label is constant, so callers can change only the title; the click
    // lambdas wrap the callbacks rather than pass them on directly.
    FastFilterChip(
        chip = FastFilterChipItem.FastFilterChipData(
            id = -1,
            label = title,
            subtitle = null,
            enabled = true,
            icon = R.drawable.tags_icon,
        ),
        style = FastFilterChipStyles.Default,
        onClear = { onClearClicked() },
        onItem = { onItemClicked() }
    )
}

@Composable
@Preview
private fun TagsGroupButtonContentEnabledPreview() {
    AppTheme {
        TagsGroupButtonContent(
            title = "Group 1",
            onClearClicked = { },
            onItemClicked = { }
        )
    }
}
