/*
 * Draws a clickable text chip and animates its background and text color whenever the selection
 * flag changes. Colors come from ChipColorTokens, and sizes come from the item's SingleChipConfig.
 * Everything is passed to BaseChipContent.
 */
package com.albevo.core.ui_kit.chips.single

import androidx.compose.animation.animateColorAsState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import theme.getTypography
import com.albevo.core.ui_kit.chips.BaseChipContent
import tokens.ChipColorTokens
import com.albevo.uicompose.extensions.resolveAnnotatedString
import vectorres.ColorResolver

@Composable
fun SingleSelectionChip(
    item: SingleSelectionChipItem,
    onClick: (SingleSelectionChipItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An unselected chip animates toward transparent, so only the selected state paints a fill.
    val bgColor = animateColorAsState(
        if (item.isSelected) ColorResolver.resolve(ChipColorTokens.selectedBackground)
        else Color.Transparent, label = "bgColor"
    )

    val contentColor = animateColorAsState(
        if (item.isSelected) ColorResolver.resolve(ChipColorTokens.selectedContent)
        else ColorResolver.resolve(ChipColorTokens.unselectedContent),
        label = "bgColor"
    )

    // The config's getElevation becomes the corner radius, and getBottomPadding becomes the
    // horizontal padding.
    BaseChipContent(
        backgroundColor = bgColor.value,
        minHeight = item.config.getHeight(),
        minWidth = item.config.getMinWidth(),
        cornerRadius = item.config.getElevation(),
        horizontalPadding = item.config.getBottomPadding(),
        modifier = modifier,
        onClick = { onClick(item) },
    ) {
        // No line limit is set here, unlike in SuggestionChip, so a long label can wrap onto more
        // lines.
        Text(
            text = item.label.resolveAnnotatedString(),
            color = contentColor.value,
            style = getTypography().body.style
        )
    }
}
