/*
 * Draws a single-line suggestion chip and animates its colors, which depend on both the item's
 * selection and the highlighted flag. The colors choose between four backgrounds and three content
 * colors from ChipColorTokens. Sizes come from the item's SuggestionChipConfig and go to
 * BaseChipContent. Its click callback hands back the whole item.
 */
package com.albevo.core.ui_kit.chips.suggestion

import androidx.compose.animation.animateColorAsState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import theme.getTypography
import com.albevo.core.ui_kit.chips.BaseChipContent
import tokens.ChipColorTokens
import com.albevo.uicompose.extensions.resolveAnnotatedString
import vectorres.ColorResolver

@Composable
fun SuggestionChip(
    item: SuggestionChipItem,
    onClick: (SuggestionChipItem) -> Unit,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
) {
    // Example: selected and highlighted gives selectedHighlightedBackground, while unselected and
    // not highlighted gives background, so an unselected chip here still has a fill.
    val bgColor = animateColorAsState(
        if (item.isSelected) {
            if (highlighted) ColorResolver.resolve(ChipColorTokens.selectedHighlightedBackground)
            else ColorResolver.resolve(ChipColorTokens.selectedBackground)
        } else {
            if (highlighted) ColorResolver.resolve(ChipColorTokens.highlightedBackground)
            else ColorResolver.resolve(ChipColorTokens.background)
        }, label = "bgColor"
    )

    // A highlighted chip gets highlightedContent whether or not it is selected; selection changes
    // the text color only for chips that are not highlighted.
    val contentColor = animateColorAsState(
        if (item.isSelected) {
            if (highlighted) ColorResolver.resolve(ChipColorTokens.highlightedContent)
            else ColorResolver.resolve(ChipColorTokens.selectedContent)
        } else {
            if (highlighted) ColorResolver.resolve(ChipColorTokens.highlightedContent)
            else ColorResolver.resolve(ChipColorTokens.unselectedContent)
        }, label = "bgColor"
    )

    BaseChipContent(
        backgroundColor = bgColor.value,
        minHeight = item.config.getHeight(),
        minWidth = item.config.getMinWidth(),
        cornerRadius = item.config.getElevation(),
        horizontalPadding = item.config.getBottomPadding(),
        modifier = modifier,
        onClick = { onClick(item) },
    ) {
        // One line, no soft wrap and an ellipsis, so a long label is cut off instead of making the
        // chip taller.
        Text(
            text = item.label.resolveAnnotatedString(),
            color = contentColor.value,
            style = getTypography().body.style,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }
}
