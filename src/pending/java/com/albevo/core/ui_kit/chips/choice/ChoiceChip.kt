/*
 * Draws a selectable chip in one of two forms, a text label with an optional icon or a fixed-size
 * image, picked by the item's subtype, and hands the tapped item back through onClick. Both forms
 * take their colors, border and enabled flag from the item's selectState (DEFAULT, SELECTED or
 * DISABLED). They then pass layout to BaseChipContent and fill its content slot with their own
 * text or image. DISABLED items get the chipBorder extension and are passed as not enabled. The
 * label form animates background and text colors, while the image form animates image alpha.
 */
package com.albevo.core.ui_kit.chips.choice

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.chips.BaseChipContent
import com.albevo.core.ui_kit.chips.BaseChipIcon
import com.albevo.core.ui_kit.chips.choice.ChoiceChipItem.SelectState.DEFAULT
import com.albevo.core.ui_kit.chips.choice.ChoiceChipItem.SelectState.DISABLED
import com.albevo.core.ui_kit.chips.choice.ChoiceChipItem.SelectState.SELECTED
import com.albevo.core.ui_kit.models.IconItemContent
import com.albevo.uicompose.extensions.chipBorder
import com.albevo.uicompose.extensions.toAnnotatedString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import com.albevo.uicompose.widgets.CommonImage
import resources.AlertTokens
import resources.DimenResIds

@Composable
fun ChoiceChip(
    item: ChoiceChipItem,
    onClick: (ChoiceChipItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // Any ChoiceChipItem subtype other than LabelItem or ImageItem falls to the empty branch and
    // draws nothing.
    when (item) {
        is ChoiceChipItem.LabelItem -> ChoiceLabelSelectionChip(item, onClick, modifier)
        is ChoiceChipItem.ImageItem -> ChoiceImageSelectionChip(item, onClick, modifier)
        else -> {}
    }
}

@Composable
private fun ChoiceLabelSelectionChip(
    item: ChoiceChipItem.LabelItem,
    onClick: (ChoiceChipItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // animateColorAsState fades to the new color when selectState changes instead of jumping;
    // DISABLED sets no background color, so that state's outline comes from the chipBorder below.
    val backgroundColor by animateColorAsState(
        targetValue = when (item.selectState) {
            DEFAULT -> colorResource(AlertTokens.labelChipBackground)
            SELECTED -> colorResource(AlertTokens.chipSelected)
            DISABLED -> Color.Unspecified
        }, label = "bgColor"
    )

    val textColor by animateColorAsState(
        targetValue = when (item.selectState) {
            DEFAULT -> colorResource(AlertTokens.labelChipText)
            SELECTED -> colorResource(AlertTokens.labelChipTextSelected)
            DISABLED -> colorResource(AlertTokens.labelChipTextDisabled)
        }, label = "bgColor"
    )

    val cornerRadius = dimensionResource(DimenResIds.labelChipCornerRadius)
    // The pixel radius for chipBorder comes from a fixed 4.dp, not from the cornerRadius resource;
    // at a density of 2.0 it is 8f pixels.
    val cornerRadiusPx = with(LocalDensity.current) {
        4.dp.toPx()
    }
    // Width and height read the same resource, so the label chip is never smaller than a square of
    // that size.
    val minWidth = dimensionResource(DimenResIds.labelChipSize)
    val minHeight = dimensionResource(DimenResIds.labelChipSize)
    val contentPadding = dimensionResource(DimenResIds.labelChipPadding)

    // Disabled chips get the custom chip border instead of a plain one
    val chipModifier = if (item.selectState == DISABLED) {
        // chipBorder takes a 1.dp width, the dp corner radius, the disabled border color and the
        // pixel radius; DEFAULT and SELECTED keep the caller's modifier as is, so only their
        // colors tell them apart.
        modifier.chipBorder(
            1.dp,
            cornerRadius,
            colorResource(AlertTokens.chipDisabledBorder),
            cornerRadiusPx
        )
    } else {
        modifier
    }

    // The click lambda closes over item, so callers learn which chip was tapped; enabled is false
    // only for DISABLED.
    BaseChipContent(
        backgroundColor,
        minWidth,
        minHeight,
        cornerRadius,
        contentPadding,
        chipModifier,
        onClick = { onClick(item) },
        enabled = item.selectState != DISABLED,
        startIcon = {
            BaseChipIcon(show = item.icon != null, size = 20.dp) { size ->
                item.icon?.let { icon ->
                    IconItemContent(
                        item = if (item.selectState == DISABLED) {
                            // A disabled icon is copied with its path color set to the muted
                            // token; applyDefaultColor is true only for SELECTED.
                            icon.copy(svgPathColor = AlertTokens.chipMuted)
                        } else {
                            icon
                        },
                        modifier = Modifier.size(size()),
                        applyDefaultColor = item.selectState == SELECTED
                    )
                }
            }
        }
    ) {
        // The label is turned into an AnnotatedString and drawn in the animated textColor, padded
        // on both sides by chipContentPadding.
        Text(
            item.label.toAnnotatedString(),
            Modifier.padding(horizontal = dimensionResource(DimenResIds.chipContentPadding)),
            color = textColor,
            style = getLocalTypography().body.regular
        )
    }

}

@Composable
private fun ChoiceImageSelectionChip(
    item: ChoiceChipItem.ImageItem,
    onClick: (ChoiceChipItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val cornerRadius = dimensionResource(DimenResIds.imageChipCornerRadius)

    val cornerRadiusPx = with(LocalDensity.current) {
        4.dp.toPx()
    }

    // The border color switches at once on a state change, unlike the image alpha below, which
    // animates.
    val borderColor = when (item.selectState) {
        DEFAULT -> colorResource(AlertTokens.imageChipBorder)
        SELECTED -> colorResource(AlertTokens.chipSelected)
        DISABLED -> colorResource(AlertTokens.chipDisabledBorder)
    }

    // A disabled image fades to half opacity; every other state fades back to full.
    val alphaAnim by animateFloatAsState(
        targetValue = if (item.selectState == DISABLED) 0.5f else 1f, label = "alphaAnim"
    )

    val chipSize = dimensionResource(DimenResIds.imageChipSize)

    val imagePadding = dimensionResource(DimenResIds.chipContentPadding)

    // Taking the padding off the outer radius keeps the image's rounded corners in line with the
    // chip's outline; a 12.dp radius with 4.dp padding gives 8.dp.
    val imageCornerRadius = cornerRadius - imagePadding

    // requiredSize fixes the image chip at chipSize on both sides, whatever size the parent
    // allows.
    val sizedModifier = modifier.requiredSize(chipSize)
    val chipModifier = if (item.selectState == DISABLED) {
        sizedModifier.chipBorder(1.dp, cornerRadius, borderColor, cornerRadiusPx)
    } else {
        // Other states get a plain 1.dp rounded border that matches the chip's corner radius.
        sizedModifier.border(1.dp, borderColor, RoundedCornerShape(cornerRadius))
    }

    // The image chip passes no background color and zero content padding and uses chipSize as both
    // its minimum width and height.
    BaseChipContent(
        Color.Unspecified,
        chipSize,
        chipSize,
        cornerRadius,
        0.dp,
        chipModifier,
        onClick = { onClick(item) },
        enabled = item.selectState != DISABLED
    ) {
        // Order matters: padding insets the image first, clip rounds what follows, and the muted
        // background fills behind it; graphicsLayer comes last, so only the image is faded and the
        // background is not.
        CommonImage(
            imageUrl = item.imageUrl,
            modifier = Modifier
                .padding(imagePadding)
                .fillMaxSize()
                .clip(RoundedCornerShape(imageCornerRadius))
                .background(colorResource(AlertTokens.chipMuted))
                .graphicsLayer { alpha = alphaAnim }
        )
    }
}

@Preview
@Composable
private fun ChoiceChip_Preview() {
    AppTheme {
        StaticPreviewModeLayout(modifier = Modifier
            .background(
                Brush.verticalGradient(colors = listOf(Color.Magenta, Color.Yellow))
            )) {
            // The preview shows every mock item in a five-column grid over a gradient, so each
            // state's colors can be seen against a varied backdrop.
            GridLayout(column = 5) {
                MockChoiceChipItem.forEach {
                    ChoiceChip(
                        item = it,
                        onClick = {},
                        modifier = Modifier.padding(horizontal = 5.dp)
                    )
                }
            }
        }
    }
}
