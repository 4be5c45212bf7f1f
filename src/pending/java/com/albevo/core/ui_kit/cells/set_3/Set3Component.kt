/*
 * Lays out one list cell through BaseCellContent, with an icon at the start, a title and subtitle
 * in the middle, and a radio control at the end. The item's checkableState drives the radio and
 * also tints the icon, and item.isEnabled sets whether the cell is enabled. A tap on the row and a
 * change on the radio both report the same item through onClick, so callers handle a single event.
 */
package com.albevo.core.ui_kit.cells.set_3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.models.IconItemContent
import com.albevo.core.ui_kit.radio.RadioComponent
import com.albevo.uicompose.base.TextFormatter
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.appTheme
import sizes.CellSizes
import tokens.AlertTokens
import tokens.DimenResIds

@Composable
fun Set3Component(
    item: Set3Item,
    index: Int,
    onClick: (Set3Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background is transparent and the horizontal padding comes from a dimension resource, so
    // the cell shows the surface it is placed on.
    BaseCellContent(
        index = index,
        modifier = modifier,
        centerContent = { CenterContent(item) },
        startContent = {
            IconItemContent(
                model = item.icon,
                modifier = Modifier.size(CellSizes.iconSize),
                tintColor = item.checkableState.tint,
            )
        },
        endContent = { RadioComponent(
            state = item.checkableState,
            onCheckedChange = { onClick(item) },
        ) },
        onClick = {
            onClick(item)
        },
        minHeight = CellSizes.minHeight,
        enabled = item.isEnabled,
        backgroundColor = Color.Transparent,
        horizontalPadding = dimensionResource(DimenResIds.cellContentPadding),
    )
}

@Composable
private fun RowScope.CenterContent(item: Set3Item) {
    // Weight 1 makes this row fill the center slot left between the icon and the radio.
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.spacedBy(
            dimensionResource(DimenResIds.rowSpacing),
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only the title is weighted, so when space runs out it shrinks and ends in an ellipsis,
        // while the subtitle keeps its full width on one line.
        Text(
            text = TextFormatter.format(
                item.title.resolveString(),
            ),
            modifier = Modifier.weight(1f),
            color = colorResource(AlertTokens.cellText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTheme.typography.titleSmall,
        )
        Text(
            text = TextFormatter.format(
                item.subtitle.resolveString(),
            ),
            color = colorResource(AlertTokens.cellText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTheme.typography.bodySmall,
        )
    }

}

@Preview(
    device = "id:pixel_4",
)
@Composable
private fun Preview_Set_2_Component(
    item: Set3Item,
) {
    // Renders the cell at index 0 inside the app theme, with clicks ignored.
    AppTheme {
        Set3Component(
            item = item,
            index = 0,
            onClick = {
                // do nothing
            }
        )
    }
}
