/*
 * Renders a selectable list cell: Set24Component passes index, selection state, padding, elevation
 * and background to BaseCellContent and fills its center slot with CenterContent, which shows only
 * the item's non-null title and subtitle. A preview wraps the cell in AppTheme with a no-op click
 * handler.
 */
package com.albevo.core.ui_kit.cells.set_24

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.r0_2
import androidx.compose.ui.text.style.TextOverflow
import binding.FieldBinder
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import resources.color
import resources.dimension
import tokens.ColorResIds
import tokens.DimenResIds

/**
 * Cell showing the item's optional title and subtitle stacked in a column.
 */
@Composable
fun Set24Component(
    item: Set24Item,
    index: Int,
    onClick: (Set24Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // The click wrapper is remembered with onClick and item as keys, so it is rebuilt only when
    // either changes, and it always reports the current item.
    BaseCellContent(
        index = index,
        modifier = modifier,
        horizontalPadding = FieldBinder.cellPadding,
        selected = item.isSelected,
        elevation = dimension(DimenResIds.cellElevation),
        backgroundColor = r0_2.b.g(),
        centerContent = { CenterContent(item) },
        onClick = remember(onClick, item) { { onClick(item) } }
    )
}

@Composable
private fun RowScope.CenterContent(item: Set24Item) {
    // weight(1f) gives the column the row width left by the other slots, and spacedBy adds a gap
    // only between two present texts.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimension(DimenResIds.titleSpacing))
    ) {
        // The title is cut to one line with an ellipsis.
        item.title?.let { title ->
            Text(
                text = title.resolveString(),
                style = getLocalTypography().body.medium,
                color = color(ColorResIds.titleText),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
        // The subtitle has no line limit, so it wraps.
        item.subtitle?.let {
            Text(
                text = it.resolveString(),
                style = getLocalTypography().caption.regular,
                color = color(ColorResIds.subtitleText)
            )
        }
    }
}

@Composable
private fun Preview_Set_2_Component(item: Set24Item) {
    AppTheme {
        Set24Component(
            item = item,
            index = 0,
            onClick = {}
        )
    }
}
