package com.calleria.merchant.presentation.ui

import androidx.compose.runtime.Composable
import com.calleria.core.merchant.ui.filter.widgets.ChipStyle
import com.calleria.core.merchant.ui.filter.widgets.FastFilterItem
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import resources.DrawableRes

@Composable
fun FilterSection(
    title: String,
    onClearClicked: () -> Unit,
    onItemClicked: () -> Unit,
) {
    // The chip is always shown as selected with a clear icon; -1 is passed as its item id.
    FastFilterItem(
        item = FilterItem.Base(
            itemId = -1,
            title = title,
            subtitle = null,
            isSelected = true,
            clearIcon = DrawableRes.closeIcon
        ),
        style = ChipStyle.LargeChipStyle,
        onClick = { onClearClicked() },
        onToggle = { onItemClicked() }
    )
}
