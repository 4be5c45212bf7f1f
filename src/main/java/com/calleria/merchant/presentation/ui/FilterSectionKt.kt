/*
 * Renders one large chip for a filter section. The chip is always drawn as selected with a close
 * icon. Its click event calls onClearClicked and its selection-change event calls onItemClicked.
 */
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
    FastFilterItem(
        data = FilterItem.Base(
            id = -1,
            title = title,
            icon = null,
            isSelected = true,
            clearIcon = DrawableRes.closeIcon
        ),
        style = ChipStyle.LargeChipStyle,
        onClick = { onClearClicked() },
        onSelectionChange = { onItemClicked() }
    )
}
