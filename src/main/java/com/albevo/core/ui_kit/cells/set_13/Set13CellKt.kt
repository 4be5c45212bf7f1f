/*
 * Renders one list cell for a Set13Item: a circular icon badge at the start, a one-line title and
 * caption in the middle, and an optional trailing icon at the end, all placed through
 * BaseCellContent. Set13Component fills the three content slots and passes the click, minimum
 * height, divider and elevation settings, while CenterContent fills the middle slot. All colours
 * are read from resource ids during composition.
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
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import resources.Colors
import app.ui.dimens.Dimens
import sizes.CellSizes
import theme.getTypography

/**
 * Clicks report the whole item, so the caller needs no lookup by position; index is only passed on
 * to BaseCellContent.
 */
@Composable
fun Set13Component(
    item: Set13Item,
    index: Int,
    onClick: (Set13Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // The centre lambda calls CenterContent, an extension on RowScope, so it compiles only if
    // BaseCellContent gives that slot a RowScope receiver.
    BaseCellContent(
        index = index,
        centerContent = {
            CenterContent(item)
        },
        modifier = modifier,
        startContent = {
            Box(
                modifier = Modifier
                    .size(CellSizes.iconContainerSize)
                    .clip(CircleShape)
                    .background(colorResource(Colors.iconBackground)),
                contentAlignment = Alignment.Center
            ) {
                // A null iconTint becomes Color.Unspecified, which makes Icon draw the painter in
                // its own colours with no tint.
                Icon(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(CellSizes.iconSize),
                    tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified
                )
            }
        },
        endContent = {
            item.endIconRes?.let {
                // When endIconRes is null, the end slot draws nothing and endIconTint is never
                // read.
                Icon(
                    painter = painterResource(it),
                    contentDescription = null,
                    modifier = Modifier.size(CellSizes.endIconSize),
                    tint = item.endIconTint?.let { tint -> colorResource(tint) } ?: Color.Unspecified
                )
            }
        },
        onClick = { onClick(item) },
        minHeight = CellSizes.cellHeight,
        showTopDivider = item.showTopDivider,
        elevation = Dimens.cellElevation
    )

}

// Title and caption stacked in a column that takes the remaining row width.
@Composable
private fun RowScope.CenterContent(item: Set13Item) {
    // weight(1f) gives this column the width left over after the start and end slots, so long text
    // is cut off with an ellipsis instead of pushing the end icon out.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
    ) {
        Text(
            text = item.title.resolveString(),
            style = getTypography().body.regular,
            color = colorResource(Colors.cellText),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        // The caption shares the title's style and colour, and both stay on a single line.
        Text(
            text = item.caption.resolveString(),
            style = getTypography().body.regular,
            color = colorResource(Colors.cellText),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
