/*
 * Turns a FilterItem into a multiple-selection chip and draws it inside a Box. The chip style
 * becomes a ui-kit config, and a cached chip item is built from the item's title, selection, icons
 * and loading flag. Clicks on the chip body and on the trailing icon are passed back with the
 * original item, so the caller owns the selection state.
 */
package com.calleria.core.merchant.ui.filter.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.chips.multiple.MultipleSelectionChipItem
import com.albevo.core.ui_kit.chips.multiple.drawChip
import app.ui.icon.IconItem
import palette.R

/**
 * Renders a filter item as a ui-kit multiple-selection chip.
 */
@Composable
fun FastFilterItem(
	data: FilterItem,
	modifier: Modifier = Modifier,
	style: ChipStyle = ChipStyle.SmallChipStyle,
	onSelectionChange: (FilterItem) -> Unit = {},
	onClick: (FilterItem) -> Unit,
	selectedBackgroundRes: Int = R.color.chip_selected,
	unselectedBackgroundRes: Int = R.color.chip_unselected,
	selectedTextRes: Int = R.color.chip_selected_text,
	unselectedTextRes: Int = R.color.chip_unselected_text,
	selectedBorderRes: Int = R.color.chip_selected,
	unselectedBorderRes: Int = R.color.chip_unselected,
	elevation: Dp = 1.dp,
	showSelectionBackgroundWhenUnselected: Boolean = true
) {
	val config = style.toUiKitStyle()
	// Rebuilt only when data or config is unequal to the previous composition's values.
	val chipItem = remember(data, config) {
		MultipleSelectionChipItem(
			label = data.displayTitle,
			isSelected = data.isSelected,
			config = config,
			leadingIconItem = when {
				// A leading icon appears when either a resource or a non-empty URL exists. With a
				// null icon and an empty iconUrl, no leading icon is drawn. Tints are null when
				// clickAction is null.
				data.icon != null || data.iconUrl.isEmpty().not() -> {
					IconItem(
						iconRes = data.icon,
						iconUrl = data.iconUrl,
						isCircleItem = data.isCircleItem,
						iconTintRes = data.clickAction?.unselectedTint,
						selectedIconTintRes = data.clickAction?.selectedTint
					)
				}
				else -> null
			},
			trailingIconItem = data.clearIcon?.let {
				// Created only when clearIcon is non-null.
				IconItem(iconRes = it)
			},
			isLoading = data.isProgressShown
		)
	}
	Box(modifier) {

		// A trailing-icon click goes to onSelectionChange, not onClick.
		drawChip(
			item = chipItem,
			onClick = { onClick(data) },
			onTrailingClick = { onSelectionChange(data) },
			selectedBackgroundColor = selectedBackgroundRes,
			backgroundColor = unselectedBackgroundRes,
			selectedTextColor = selectedTextRes,
			textColor = unselectedTextRes,
			borderColor = unselectedBorderRes,
			selectedBorderColor = selectedBorderRes,
			elevation = elevation,
			backgroundSelected = showSelectionBackgroundWhenUnselected
		)
	}
}
