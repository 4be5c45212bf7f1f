/*
 * Draws a Compose list cell for a Set13Item by filling the start, center and end slots of
 * BaseCellContent. The start slot puts the item's icon inside a circular background. The center
 * stacks the title and description, each cut to one ellipsized line. The end slot shows a
 * secondary icon only when the item has one. A click on the cell passes the same item back to the
 * caller's onClick, and index goes to BaseCellContent unchanged.
 */
package com.albevo.core.ui_kit.cells.set_13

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
import com.albevo.uicompose.extensions.fromServer
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import dimens.CellSpacing
import resources.AlertTokens
import resources.DimenResIds

@Composable
private fun RowScope.CenterContent(
    item: Set13Item,
) {
    // weight(1f) gives the column whatever width the start and end slots leave, so long text
    // ellipsizes instead of pushing the icons out.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.textSpacing)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = item.title.fromServer,
            color = colorResource(AlertTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getLocalTypography().display.small,
        )
        // The description uses the same color and style as the title, so the two lines differ only
        // by their order.
        Text(
            text = item.description.fromServer,
            color = colorResource(AlertTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getLocalTypography().display.small,
        )
    }
}

@Composable
fun Set13Component(
    item: Set13Item,
    index: Int,
    onClick: (Set13Item) -> Unit,
    modifier: Modifier = Modifier
) {
    BaseCellContent(
        index = index,
        centerContent = { CenterContent(item) },
        startContent = {
            Box(
                Modifier
                    .size(CellSpacing.iconContainerSize)
                    .clip(CircleShape)
                    .background(colorResource(AlertTokens.iconBackground)),
                contentAlignment = Alignment.Center
            ) {
                // A null iconTint becomes Color.Unspecified, which leaves the painter's own colors
                // untinted.
                Icon(
                    modifier = Modifier.size(CellSpacing.iconSize),
                    painter = painterResource(item.iconRes),
                    tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified,
                    contentDescription = null
                )
            }
        },
        modifier = modifier,
        endContent = {
            // The end icon is only shown when the item has one
            if (item.secondaryIconRes != null) {
                // Unlike the start icon, this one is sized with endIconSize and has no circular
                // background container.
                Icon(
                    modifier = Modifier.size(CellSpacing.endIconSize),
                    painter = painterResource(item.secondaryIconRes),
                    tint = item.secondaryIconTint?.let { colorResource(it) } ?: Color.Unspecified,
                    contentDescription = null
                )
            }
        },
        onClick = { onClick(item) },
        minHeight = CellSpacing.cellMinHeight,
        showArrow = item.showArrow,
        verticalPadding = dimensionResource(DimenResIds.verticalPadding)
    )

}

/**
 * Uses the Arabic locale so the preview shows the cell laid out right to left, with index 0 and a
 * click that does nothing.
 */
@Preview(showSystemUi = true, locale = "ar")
@Composable
private fun Preview_Set_13_Component(
    item: Set13Item
) {
    AppTheme {
        Set13Component(
            item = item,
            index = 0,
            onClick = {}
        )
    }
}
