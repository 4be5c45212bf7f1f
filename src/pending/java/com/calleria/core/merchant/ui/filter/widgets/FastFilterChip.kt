package com.calleria.core.merchant.ui.filter.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.calleria.core.merchant.R
import com.calleria.ui.UiDimens
import com.albevo.core.ui_kit.chips.multiple.ChipItem
import com.albevo.core.ui_kit.chips.multiple.multipleSelectionChip
import com.albevo.core.ui_kit.models.ChipStyle
import com.albevo.uicompose.theme.AppTheme
import units.DpUnits

/**
 * A composable function that displays a fast filter chip using the Jetpack Compose framework.
 *
 * @param data ViewData containing information for displaying the chip.
 * @param modifier Additional Compose modifiers for customizing the layout.
 * @param style FieldBinder defining the visual style of the chip.
 * @param onClick Lambda to be invoked when the chip is clicked.
 * @param horizontalPadding Horizontal padding for the chip's content.
 * @param verticalPadding Vertical padding for the chip's content.
 * @param cornerRadius Corner radius of the chip.
 * @param borderWidth Border width of the chip.
 * @param iconSpacing Spacing between the chip's icon and text.
 * @param iconPadding Padding for the chip's icon.
 * @param strokeWidth Stroke width of the chip.
 * @param selected Whether the chip represents a selected state.
 */
@Composable
fun FastFilterChip(
    data: FastFilterChipData,
    modifier: Modifier = Modifier,
    style: FieldBinder = FieldBinder.Defaults,
    onLongClick: (FastFilterChipData) -> Unit = {},
    onClick: (FastFilterChipData) -> Unit,
    horizontalPadding: Int = UiDimens.horizontalPadding,
    verticalPadding: Int = UiDimens.verticalPadding,
    cornerRadius: Int = UiDimens.cornerRadius,
    borderWidth: Int = UiDimens.borderWidth,
    iconPadding: Int = UiDimens.horizontalPadding,
    iconSpacing: Int = UiDimens.verticalPadding,
    strokeWidth: Float = DpUnits.toDp(1),
    selected: Boolean = true
) {

    // Colors are derived from style on each call and passed into the ChipItem, so a style change
    // rebuilds the chip.
    val colors = ChipColors(style)
    // The chip model is rebuilt only when data or colors change; colors is a new ChipColors on
    // every recomposition, so this cache holds only if ChipColors compares equal for the same
    // style.
    val chip = remember(data, colors) {
        ChipItem(
            id = data.text,
            isEnabled = data.isChecked,
            colors = colors,
            chipIcon = if (data.icon != null || data.title.isNotEmpty()) ChipStyle(
                icon = data.icon,
                iconTintColor = data.isIconTinted,
                title = data.title,
                titleTextStyleType = data.titleStyle?.textStyle,
                titleTextColor = data.titleStyle?.textColor
            ) else null,
            trailingIcon = data.trailingIcon?.let { trailingRes ->
                ChipStyle(
                    icon = trailingRes
                )
            },
            clickAction = data.isClickable
        )
    }

    // The Box centers the chip inside whatever size the caller's modifier imposes; the preview's
    // 100dp height relies on this to keep the chip vertically centered.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The callbacks hand back the original FastFilterChipData, not the ChipItem, so callers
        // see the same object they passed in, including fields ChipItem does not carry such as
        // colorTheme.
        multipleSelectionChip(
            data = chip,
            onChipSelected = { onClick.invoke(data) },
            onLongClick = { onLongClick.invoke(data) },
            horizontalPadding = horizontalPadding,
            verticalPadding = verticalPadding,
            cornerRadius = cornerRadius,
            borderWidth = borderWidth,
            iconSpacing = iconSpacing,
            iconPadding = iconPadding,
            strokeWidth = strokeWidth,
            shouldDefaultSelect = selected
        )
    }
}

@Composable
@Preview
private fun FastFilterChipPreview() {
    // AppTheme supplies the theme the chip's styling expects, so previews must be wrapped in it.
    AppTheme {
        // The preview leaves title empty but sets an icon, so the leading ChipStyle is still
        // built; with neither icon nor title, chipIcon would be null.
        FastFilterChip(
            data = FastFilterChipData(
                text = "title",
                isChecked = false,
                colorTheme = ChipColorThem.STROKE_AND_NO_FILL_TO_SOLID_AND_FILL,
                icon = R.drawable.ic_chevron_down,
            ),
            style = FieldBinder.Defaults,
            onClick = {},
            modifier = Modifier.height(100.dp).wrapContentWidth()
        )
    }
}
