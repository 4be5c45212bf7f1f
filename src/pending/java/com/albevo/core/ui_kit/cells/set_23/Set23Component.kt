/*
 * Draws a list cell: set23Component passes a round icon badge as the start content and a column of
 * texts as the center content to BaseCellContent, along with the index, enabled flag, sizes and
 * click handler. CenterContent takes the RowScope as a parameter so its Column can use a weight
 * inside that row. The title and caption are drawn only when they are non-null, while the subtitle
 * is always drawn. A preview function draws the cell inside AppTheme.
 */
package com.albevo.core.ui_kit.cells.set_23

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import dimens.SpacingTokens
import tokens.AlertTokens
import tokens.DimenResIds

/**
 * Cell with a round icon badge on the leading side and the item's texts in the middle.
 */
@Composable
fun set23Component(
    item: Set23Item,
    index: Int,
    onClick: (Set23Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The item itself is handed to onClick, so callers get back the bound item rather than the
    // index.
    BaseCellContent(
        index = index,
        modifier = modifier,
        enabled = item.isEnabled,
        minHeight = SpacingTokens.cellMinHeight,
        horizontalPadding = dimensionResource(DimenResIds.CONTENT_PADDING),
        backgroundColor = Color.Unspecified,
        startContent = {
            Box(
                modifier = Modifier
                    .size(SpacingTokens.iconBackgroundSize)
                    .clip(CircleShape)
                    .background(colorResource(AlertTokens.ICON_BACKGROUND)),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the icon as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier.size(SpacingTokens.iconSize),
                    // Without an icon color the drawable keeps its own colors
                    tint = item.iconColor?.let { colorResource(it) } ?: Color.Unspecified,
                )
            }
        },
        centerContent = {
            CenterContent(this, item)
        },
        onClick = { onClick(item) },
    )
}

@Composable
private fun CenterContent(scope: RowScope, item: Set23Item) {
    // Modifier.weight is only available inside RowScope, so scope.run brings it into reach and
    // lets the column take the width left after the start content.
    Column(
        modifier = scope.run { Modifier.weight(1f) },
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.TEXT_SPACING))
    ) {

        // spacedBy puts space only between children that are drawn, so a null title leaves no
        // extra gap above the subtitle.
        item.title?.let { it ->
            Text(
                text = it.resolveString(),
                color = colorResource(AlertTokens.TEXT),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = getLocalTypography().label().semiBold(),
            )
        }

        // The subtitle has no maxLines, so it wraps over as many lines as it needs.
        Text(
            text = item.subtitle.resolveString(),
            color = colorResource(AlertTokens.TEXT_SECONDARY),
            style = getLocalTypography().body().regular(),
        )

        // The caption uses the same color and style as the subtitle and is skipped when it is
        // null.
        item.caption?.let {
            Text(
                text = it.resolveString(),
                color = colorResource(AlertTokens.TEXT_SECONDARY),
                style = getLocalTypography().body().regular(),
            )
        }

    }

}

@Preview
@Composable
private fun Preview_Set_2_Component(item: Set23Item) {
    // Wraps the cell in AppTheme with index 0 and a no-op click handler.
    AppTheme {
        set23Component(
            item = item,
            index = 0,
            onClick = {},
        )
    }
}
