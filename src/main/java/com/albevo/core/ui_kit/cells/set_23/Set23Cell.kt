/*
 * Builds a list cell from a Set23Item by giving BaseCellContent a column of text for its center
 * slot and a circled icon for its end slot. The caption is always shown, while the title and
 * second caption appear only when they are non-null. A click passes the same item back to the
 * caller's onClick. The row height, divider and horizontal padding come from shared size constants
 * and the item's showTopDivider flag.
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
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import resources.Colors
import app.ui.dimens.Dimens
import sizes.CellSizes
import theme.appTypography

/**
 * This is an extension on RowScope so that Modifier.weight can be used. It compiles only where the
 * caller supplies a RowScope receiver, as the centerContent lambda in Set23Cell does.
 */
@Composable
private fun RowScope.CenterContent(item: Set23Item) {
    // weight(1f) lets the text column take whatever width the end icon leaves. spacedBy puts gaps
    // only between texts that are actually emitted, so a missing title or second caption leaves no
    // empty gap.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // The title is cut to one line with an ellipsis. The captions have no maxLines, so they
        // wrap to as many lines as they need.
        if (item.title != null) {
            Text(
                text = item.title.resolveString(),
                color = colorResource(Colors.titleText),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().heading.medium
            )
        }
        // The caption is not nullable, so every cell shows at least this line.
        Text(
            text = item.caption.resolveString(),
            color = colorResource(Colors.captionText),
            style = appTypography().body.regular
        )
        // The second caption uses the same color and style as the first, so it reads as a
        // continuation of it.
        if (item.caption2 != null) {
            Text(
                text = item.caption2.resolveString(),
                color = colorResource(Colors.captionText),
                style = appTypography().body.regular
            )
        }
    }
}

@Composable
fun Set23Cell(item: Set23Item, index: Int, onClick: (Set23Item) -> Unit, modifier: Modifier = Modifier) {
    // onClick is wrapped so the caller receives the item that was clicked, not a bare click event.
    BaseCellContent(
        index = index,
        modifier = modifier,
        onClick = { onClick(item) },
        centerContent = { CenterContent(item) },
        endContent = {
            // Icon drawn on a circular background
            Box(
                modifier = Modifier
                    .size(CellSizes.iconBackgroundSize)
                    .clip(CircleShape)
                    .background(colorResource(Colors.iconBackground)),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription makes the icon decorative to accessibility services.
                // With a null iconTint the tint falls back to Color.Unspecified, so the painter
                // keeps its own colors.
                Icon(
                    painter = painterResource(item.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(CellSizes.iconSize),
                    tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified
                )
            }
        },
        minHeight = CellSizes.minHeight,
        showTopDivider = item.showTopDivider,
        backgroundColor = Color.Unspecified,
        horizontalPadding = Dimens.cellPadding
    )
}
