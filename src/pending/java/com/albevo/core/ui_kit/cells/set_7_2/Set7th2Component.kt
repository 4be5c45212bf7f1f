/*
 * Draws a list cell that puts a title with an optional subtitle in its top slot and a round icon
 * badge in its bottom slot, both handed to BaseCellContent. Set7th2Component builds the badge
 * itself and delegates the text to CenterContent, which must run in a RowScope. Clicks are
 * forwarded with the same Set7th2Item, and the item also decides whether the cell is enabled. A
 * preview helper wraps the cell in AppTheme.
 */
package com.albevo.core.ui_kit.cells.set_7_2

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

import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

import dimens.CellDimens
import resources.AlertTokens
import resources.DimenResIds

/**
 * The item's position is passed as the cell index, and the click lambda hands back the item the
 * cell was drawn from, so callers need no lookup by position.
 */
@Composable
fun Set7th2Component(
    item: Set7th2Item,
    position: Int,
    onClick: (Set7th2Item) -> Unit,
    modifier: Modifier = Modifier
) {
    BaseCellContent(
        index = position,
        topContent = { CenterContent(item) },
        bottomContent = {
            Box(
                modifier = Modifier
                    .size(CellDimens.iconContainerSize)
                    .clip(CircleShape)
                    .background(color = colorResource(id = AlertTokens.iconBackground)),
                contentAlignment = Alignment.Center
            ) {
                // A null content description marks the icon as decorative for accessibility
                // services.
                Icon(
                    painter = painterResource(id = item.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .size(CellDimens.iconSize),
                    // Without a tint resource the drawable keeps its own colors
                    tint = item.iconTintRes
                        ?.let { colorResource(id = it) } ?: Color.Unspecified
                )
            }
        },
        onClick = { onClick(item) },
        modifier = modifier,
        enabled = item.isEnabled,
        startMargin = CellDimens.startPadding
    )
}



/**
 * The RowScope receiver is what allows weight(1f), so the text column takes the row width left
 * over after the other row children.
 */
@Composable
private fun RowScope.CenterContent(item: Set7th2Item) {
    Column(
        modifier = Modifier
            .weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(id = DimenResIds.textSpacing)),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = item.title.resolveString().toAnnotatedString(),
            style = getLocalTypography().body.medium,
            color = colorResource(id = AlertTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // With no subtitle the column holds only the title, and spacedBy adds no gap because it
        // spaces only between children.
        item.subtitle
            ?.let {
                Text(
                    text = it.resolveString(),
                    style = getLocalTypography().caption.regular,
                    color = colorResource(id = AlertTokens.textSecondary),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
    }
}

/**
 * AppTheme supplies the typography and colors the cell reads, while position 0 and a no-op click
 * are enough for display.
 */
@Composable
private fun Preview_Set_2_Component(
    item: Set7th2Item
) {
    AppTheme {
        Set7th2Component(item = item, position = 0, onClick = {})
    }
}
