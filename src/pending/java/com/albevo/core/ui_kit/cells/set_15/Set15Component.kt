package com.albevo.core.ui_kit.cells.set_15

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.currentTheme
import tokens.CellTokens
import uikit.R

/**
 * Set 15 Cell Component - a cell with a start icon, a single-line center text and an end icon.
 *
 * @param item The Set15Item to display
 * @param index The index of this item in the list
 * @param onClick Callback when the item is clicked
 * @param modifier Modifier applied to the cell
 */
@Composable
fun Set15Component(
    item: Set15Item,
    index: Int,
    onClick: (Set15Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // Every visual value comes from shared tokens and resources, so this cell matches other cells;
    // only the icons, tints, text and enabled state come from the item.
    BaseCellContent(
        index = index,
        enabled = item.isEnabled,
        minHeight = CellTokens.cellHeight,
        horizontalPadding = dimensionResource(R.dimen.cell_padding),
        backgroundColor = colorResource(R.color.cell_background),
        borderColor = colorResource(R.color.cell_border),
        shape = RoundedCornerShape(dimensionResource(R.dimen.cell_corner_radius)),
        centerContent = { CenterContent(item) },
        modifier = modifier,
        startContent = {
            Icon(
                painter = painterResource(item.startIcon),
                contentDescription = null,
                modifier = Modifier.size(CellTokens.startIconSize),
                tint = item.startIconTint?.let { colorResource(it) } ?: Color.Unspecified
            )
        },
        endContent = {
            Icon(
                painter = painterResource(item.endIcon),
                contentDescription = null,
                modifier = Modifier.size(CellTokens.endIconSize),
                tint = item.endIconTint?.let { colorResource(it) } ?: Color.Unspecified
            )
        },
        onClick = remember(onClick, item) { { onClick(item) } }
    )
}

/**
 * Center content of the Set15 cell: the item's text on a single line, filling the remaining width.
 */
@Composable
private fun RowScope.CenterContent(item: Set15Item) {
    // The description is localized on each composition, so a locale change re-renders the text
    // without rebinding the item.
    val text = item.description.resolveString()
    // Weight 1 gives the text all width left between the icons; one line with ellipsis keeps the
    // row at its minimum height however long the text is.
    Text(
        text = text,
        style = currentTheme().typography.title1,
        color = colorResource(R.color.cell_text),
        modifier = Modifier.weight(1F),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * The item is a parameter, so this preview needs an item supplied to it before anything can
 * render.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_set_15_Component(item: Set15Item) {
    AppTheme {
        Set15Component(
            item = item,
            index = 0,
            onClick = {}
        )
    }
}
