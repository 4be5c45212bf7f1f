/*
 * Chooses one of two chip layouts based on the subtype of ChoiceChipItem. Both layouts are built
 * on BaseChipContent, and each passes a click lambda that hands the same item back to onClick.
 * Each layout takes its colours, border and enabled flag from the item's selectState, so a
 * DISABLED item gets a dashed 1.dp border with 4.dp dashes and enabled = false. The image layout
 * pins its size with requiredSize and fades the image to half alpha when disabled. The label
 * layout animates its background and text colours between states and puts SizeAnimationContainer
 * in its leading slot, which renders ChipBadgeContent through a size lambda.
 */
package com.albevo.core.ui_kit.chips.choice

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import designsystem.ChipColorTokens
import designsystem.ThemeDimens
import theme.getTypography
import com.albevo.core.ui_kit.chips.BaseChipContent
import com.albevo.core.ui_kit.chips.SizeAnimationContainer
import com.albevo.uicompose.extensions.dashedBorder
import com.albevo.uicompose.extensions.resolveAnnotatedString
import com.albevo.uicompose.widgets.RemoteImage

/**
 * Choice chip in two roles:
 *
 *  - **Icon chip**: text label with an optional, size-animated leading icon.
 *  - **Action chip**: square chip showing a remote image.
 *
 * Colours, borders and enabled state follow [ChoiceChipItem.SelectState]; a disabled
 * chip gets a dashed border and does not react to clicks.
 */
@Composable
fun ChoiceChip(
    item: ChoiceChipItem,
    onClick: (ChoiceChipItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Label items get the text layout and Image items get the square image layout; the caller's
    // modifier is passed through unchanged.
    when (item) {
        is ChoiceChipItem.Label -> IconChipContent(item, onClick, modifier)
        is ChoiceChipItem.Image -> ActionChipContent(item, onClick, modifier)
    }
}

// ── Action chip (square, remote image) ────────────────────────────────
// Solid border by state, dashed border and half alpha when disabled.

@Composable
private fun ActionChipContent(
    item: ChoiceChipItem.Image,
    onClick: (ChoiceChipItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    val containerColor = Color.Unspecified
    val cornerRadius = dimensionResource(ThemeDimens.imageChipCornerRadius)
    val dashLength = 4.dp
    // The border colour is chosen per state; for DISABLED it feeds the dashed border below instead
    // of the solid one.
    val borderColor: Color = when (item.selectState) {
        ChoiceChipItem.SelectState.DEFAULT -> colorResource(ChipColorTokens.imageChipBorder)
        ChoiceChipItem.SelectState.SELECTED -> colorResource(ChipColorTokens.selectedAccent)
        ChoiceChipItem.SelectState.DISABLED -> colorResource(ChipColorTokens.disabledBorder)
    }
    // The alpha is animated rather than set, so entering or leaving DISABLED fades the image
    // between 1 and 0.5 with the default animation.
    val disabledAlpha by animateFloatAsState(
        targetValue = if (item.selectState == ChoiceChipItem.SelectState.DISABLED) 0.5f else 1f,
        label = "alphaAnim",
    )
    val chipSize = dimensionResource(ThemeDimens.imageChipSize)
    val iconInset = dimensionResource(ThemeDimens.chipInnerPadding)
    // Inner image corners follow the chip corners minus the inset
    val imageCornerRadius = cornerRadius - iconInset
    // requiredSize forces exactly chipSize even when the incoming constraints are tighter or
    // looser, so the chip stays square at the theme size.
    val sizedModifier = modifier.requiredSize(chipSize)
    val chipModifier = if (item.selectState == ChoiceChipItem.SelectState.DISABLED) {
        sizedModifier.dashedBorder(1.dp, cornerRadius, borderColor, dashLength)
    } else {
        sizedModifier.border(1.dp, borderColor, RoundedCornerShape(cornerRadius))
    }

    // enabled is false only for DISABLED items; in every other state the lambda forwards this same
    // item to onClick.
    BaseChipContent(
        containerColor,
        chipSize,
        chipSize,
        cornerRadius,
        0.dp,
        chipModifier,
        chipSize,
        { onClick(item) },
        item.selectState != ChoiceChipItem.SelectState.DISABLED,
    ) {
        // Modifier order matters here: padding, then clip, then background, so the muted surface
        // fills only the rounded inner area behind the image; graphicsLayer sits after the
        // background, so the alpha fades the image while the background stays opaque.
        RemoteImage(
            url = item.imageUrl,
            modifier = Modifier
                .padding(iconInset)
                .fillMaxSize()
                .clip(RoundedCornerShape(imageCornerRadius))
                .background(colorResource(ChipColorTokens.mutedSurface))
                .graphicsLayer { alpha = disabledAlpha },
        )
    }
}

// ── Icon chip (text label, optional leading icon) ────────────────────

@Composable
private fun IconChipContent(
    item: ChoiceChipItem.Label,
    onClick: (ChoiceChipItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background and text colours animate between select states
    val contentBg by animateColorAsState(
        targetValue = when (item.selectState) {
            ChoiceChipItem.SelectState.DEFAULT -> colorResource(ChipColorTokens.labelChipBackground)
            ChoiceChipItem.SelectState.SELECTED -> colorResource(ChipColorTokens.selectedAccent)
            // DISABLED targets Color.Unspecified instead of a token, so the background animates
            // toward an unspecified colour.
            ChoiceChipItem.SelectState.DISABLED -> Color.Unspecified
        },
        label = "bgColor",
    )

    // The text colour follows the same three states, and DISABLED has its own token.
    val textColor by animateColorAsState(
        targetValue = when (item.selectState) {
            ChoiceChipItem.SelectState.DEFAULT -> colorResource(ChipColorTokens.labelChipText)
            ChoiceChipItem.SelectState.SELECTED -> colorResource(ChipColorTokens.labelChipTextSelected)
            ChoiceChipItem.SelectState.DISABLED -> colorResource(ChipColorTokens.labelChipTextDisabled)
        },
        label = "bgColor",
    )

    val cornerRadius = dimensionResource(ThemeDimens.labelChipCornerRadius)
    val dashLength = 4.dp
    // minWidth and minHeight read the same dimension, so the smallest possible label chip is
    // square.
    val minWidth = dimensionResource(ThemeDimens.labelChipMinSize)
    val minHeight = dimensionResource(ThemeDimens.labelChipMinSize)
    val iconTextGap = dimensionResource(ThemeDimens.labelChipIconGap)
    // Unlike the image chip, an enabled label chip has no border; only DISABLED adds the dashed
    // one.
    val chipModifier = if (item.selectState == ChoiceChipItem.SelectState.DISABLED) {
        modifier.dashedBorder(1.dp, cornerRadius, colorResource(ChipColorTokens.disabledBorder), dashLength)
    } else {
        modifier
    }

    // Whether leadingIconItem is present, together with 20.dp, is handed to
    // SizeAnimationContainer, and its size lambda is read by ChipBadgeContent, which emits nothing
    // when the icon is null.
    BaseChipContent(
        contentBg,
        minWidth,
        minHeight,
        cornerRadius,
        iconTextGap,
        chipModifier,
        onClick = { onClick(item) },
        enabled = item.selectState != ChoiceChipItem.SelectState.DISABLED,
        leadingContent = {
            SizeAnimationContainer(item.leadingIconItem != null, 20.dp) { size ->
                ChipBadgeContent(item).renderBadge(size)
            }
        },
    ) {
        // The label is resolved as an annotated string and padded horizontally by the same inner
        // padding the image chip uses as its inset.
        Text(
            text = item.label.resolveAnnotatedString(),
            modifier = Modifier.padding(horizontal = dimensionResource(ThemeDimens.chipInnerPadding)),
            color = textColor,
            style = getTypography().labels.medium,
        )
    }
}
