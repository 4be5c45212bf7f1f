/*
 * Draws a selectable chip from a MultipleSelectionChipItem and animates its border, background and
 * text colors between the selected and unselected states. The colors come from resource ids and
 * are passed, with sizes from item.config, to BaseChipContent. BaseChipContent lays out a leading
 * slot, a central slot and a trailing slot. While item.isLoading is true, both icons are hidden,
 * the label is replaced by a progress indicator and the chip uses its unselected fill and border.
 * Clicks on the chip body go to onClick, and clicks on the trailing icon go to onTrailingClick.
 */
package com.albevo.core.ui_kit.chips.multiple

import androidx.annotation.ColorRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.chips.BaseChipContent
import com.albevo.uicompose.extensions.debouncedClickable
import com.albevo.uicompose.extensions.resolveAnnotatedString
import com.albevo.uicompose.extensions.resolveString
import designsystem.R
import app.ui.icon.IconItemView as ChipIcon
import theme.typography

/**
 * The border colors default to the matching background colors, so with the defaults the border
 * blends into the fill. onTrailingClick defaults to onClick, so the trailing icon acts like the
 * body unless the caller overrides it.
 */
@Composable
fun drawChip(
    item: MultipleSelectionChipItem,
    onClick: (MultipleSelectionChipItem) -> Unit,
    modifier: Modifier = Modifier,
    onTrailingClick: (MultipleSelectionChipItem) -> Unit = onClick,
    @ColorRes selectedBackgroundColor: Int = R.color.chip_selected_background,
    @ColorRes backgroundColor: Int = R.color.chip_background,
    @ColorRes selectedTextColor: Int = R.color.chip_selected_text,
    @ColorRes textColor: Int = R.color.chip_text,
    @ColorRes borderColor: Int = backgroundColor,
    @ColorRes selectedBorderColor: Int = selectedBackgroundColor,
    borderWidth: Dp = 1.dp,
    showBorder: Boolean = true,
    elevation: Dp = 0.dp,
    backgroundSelected: Boolean = true,
) {
    // A loading chip counts as unselected for its border and fill, so a selected item shows
    // unselected colors until loading ends.
    val selectedState = item.isSelected && !item.isLoading

    val borderColorState by animateColorAsState(
        targetValue = if (selectedState) colorResource(selectedBorderColor) else colorResource(borderColor),
        label = "borderColor"
    )

    // The fill has three cases: selected uses selectedBackgroundColor, unselected with
    // backgroundSelected true uses backgroundColor, and unselected with backgroundSelected false
    // uses Color.Transparent.
    val backgroundColorState by animateColorAsState(
        targetValue = if (selectedState) colorResource(selectedBackgroundColor) else if (backgroundSelected) colorResource(backgroundColor) else Color.Transparent,
        label = "bgColor"
    )

    // This reads item.isSelected directly rather than selectedState, but no label is drawn while
    // loading, so the difference is never visible.
    val textColorState by animateColorAsState(
        targetValue = if (item.isSelected) colorResource(selectedTextColor) else colorResource(textColor),
        label = "bgColor"
    )

    // The corner radius is half the height, so a 32.dp chip gets 16.dp corners and the same pill
    // outline as the 50 percent RoundedCornerShape used for the shadow.
    BaseChipContent(
        backgroundColor = backgroundColorState,
        borderColor = if (showBorder) borderColorState else Color.Transparent,
        minHeight = item.config.getHeight(),
        minWidth = item.config.getMinWidth(),
        cornerRadius = item.config.getHeight() / 2,
        horizontalPadding = item.config.startPadding,
        modifier = modifier.shadow(elevation, RoundedCornerShape(50)),
        onClick = { onClick(item) },
        borderWidth = borderWidth,

        leadingContent = {
            AnimatedContent(
                targetState = item.leadingIconItem != null && !item.isLoading,
                label = "isLoadingIcon"
            ) { showIcon ->
                if (showIcon) item.leadingIconItem?.let { iconItem ->
                    ChipIcon(
                        iconItem,
                        Modifier.size(item.config.iconSize),
                        item.isSelected
                    )
                }

            }
        },
        trailingContent = {
            AnimatedContent(
                targetState = item.trailingIconItem != null && !item.isLoading,
                label = "isLoadingIcon"
            ) { showIcon ->
                if (showIcon) item.trailingIconItem?.let { iconItem ->
                    ChipIcon(
                        iconItem,
                        Modifier.debouncedClickable {
                            // The trailing icon has its own handler, so a caller can give it an
                            // action that differs from the chip body's onClick.
                            onTrailingClick(item)
                        }.size(item.config.iconSize),
                        item.isSelected
                    )
                }

            }
        },

        content = {
            AnimatedContent(
                targetState = item.isLoading,
                label = "isLoadingChip"
            ) { isLoading ->
                if (isLoading) {
                    // The indicator is sized from iconSize, so it takes roughly the space an icon
                    // would.
                    showLoadingIndicator(size = item.config.iconSize)
                } else {
                    // If the label resolves to empty text, nothing is drawn here, which leaves an
                    // icon-only chip.
                    if (item.label.resolveString().isNotEmpty()) {
                        Text(
                            text = item.label.resolveAnnotatedString(),
                            color = textColorState,
                            style = typography().body().medium(),
                            modifier =
                                Modifier
                                    .padding(horizontal = dimensionResource(R.dimen.spacing_extra_small))
                        )
                    }
                }
            }
        }
    )
}

/**
 * The circle is 0.9165 times the given size, so 24.dp gives about 22.dp. It is drawn with a 2.dp
 * round-capped stroke in the chip_loading_indicator color.
 */
@Composable
private fun showLoadingIndicator(size: Dp) {
    CircularProgressIndicator(
        modifier = Modifier.size(size = size * .9165f),
        color = colorResource(R.color.chip_loading_indicator),
        strokeWidth = 2.dp,
        strokeCap = StrokeCap.Round
    )
}
