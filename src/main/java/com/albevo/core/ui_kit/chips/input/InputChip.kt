/*
 * Draws one input chip whose background and label colors animate between theme colors as its
 * selection changes, with a leading icon picked by the item's type. Colors, icon, sizing and a
 * single-line label are all handed to BaseChipContent, which lays them out as leading content
 * followed by the main content. A click passes the whole item back to the caller, so one handler
 * can serve many chips.
 */
package com.albevo.core.ui_kit.chips.input

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.chips.BaseChipContent
import com.albevo.core.ui_kit.chips.SizeAnimationContainer
import com.albevo.uicompose.extensions.resolveAnnotatedString
import app.ui.icon.IconItem
import app.ui.icon.IconItemView
import theme.getTypography
import tokens.ChipTypeTokens
import tokens.ThemeColors
import tokens.ThemeDimens

@Composable
fun InputChip(item: InputChipItem, onClick: (InputChipItem) -> Unit, modifier: Modifier = Modifier) {
    // The target switches with isSelected, and animateColorAsState fades toward it, so toggling
    // selection gives a color transition instead of an instant change.
    val bgColor = animateColorAsState(
        targetValue = if (item.isSelected) colorResource(ThemeColors.chipSelectedBackground) else colorResource(ThemeColors.chipBackground),
        label = "bgColor"
    )

    val textColor = animateColorAsState(
        targetValue = if (item.isSelected) colorResource(ThemeColors.chipSelectedContent) else colorResource(ThemeColors.chipContent),
        label = "textColor"
    )

    // This when is used as a value, so it must cover every Type; adding a new constant will not
    // compile until a branch is added here.
    val iconResId: Int = when(item.type) {
        InputChipItem.Type.CANCEL -> ChipTypeTokens.cancelIcon
        InputChipItem.Type.EDIT -> ChipTypeTokens.editIcon
    }

    // The IconItem is rebuilt only when iconResId changes, which happens only when the type
    // switches between CANCEL and EDIT.
    val icon = remember(iconResId) {
        IconItem(
            iconRes = iconResId,
            iconTintRes = ThemeColors.chipIconTint
        )
    }

    // Height, minimum width and radius all come from inputChipHeight, so a 32dp height gives a
    // 16dp radius with fully round ends. The click lambda is remembered per onClick and item, and
    // because item is a data class, equal items reuse the same lambda.
    BaseChipContent(
        backgroundColor = bgColor.value,
        minHeight = dimensionResource(id = ThemeDimens.inputChipHeight),
        minWidth = dimensionResource(id = ThemeDimens.inputChipHeight),
        cornerRadius = dimensionResource(id = ThemeDimens.inputChipHeight) / 2,
        horizontalPadding = dimensionResource(ThemeDimens.inputChipStartPadding),
        modifier = modifier,
        onClick = remember(onClick, item) { { onClick(item) } },
        leadingContent = {
            SizeAnimationContainer(item.isSelected, 16.dp) { size ->
                IconItemView(
                    icon,
                    modifier = Modifier.size(size())
                )
            }
            Spacer(Modifier.width(dimensionResource(ThemeDimens.inputChipSpacing)))
        },
        content = {
            Text(
                text = item.label.resolveAnnotatedString(),
                modifier = Modifier
                    .padding(horizontal = dimensionResource(ThemeDimens.chipLabelHorizontalPadding))
                    .weight(1f, false),
                color = textColor.value,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getTypography().label().medium(),
            )
        }
    )
}
