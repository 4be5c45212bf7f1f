/*
 * Draws a list cell with a one-line title and an optional one-line subtitle. Set4Component passes
 * the layout settings and a click handler to BaseCellContent, which places CenterContent in its
 * center slot. Because CenterContent is a ColumnScope extension, its weight(1f) takes the space
 * left in the enclosing column.
 */
package com.albevo.core.ui_kit.cells.set_4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.TextFormatter
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.typography
import dimens.CellDimens
import resourceids.ColorRes
import resourceids.DimenRes
import resources.ColorResources
import resources.DimenResources

/**
 * Clicks report the same item that this cell draws. item.isClickable is passed straight through as
 * enabled, so it controls whether BaseCellContent treats the cell as clickable.
 */
@Composable
fun Set4Component(
    item: Set4Item,
    index: Int,
    onClick: (Set4Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // The minimum height comes from CellDimens, and the horizontal padding is fixed at dpTwelve
    // for this cell type.
    BaseCellContent(
        modifier = modifier,
        index = index,
        centerContent = { CenterContent(item) },
        onClick = { onClick(item) },
        enabled = item.isClickable,
        minHeight = CellDimens.minHeight,
        horizontalPadding = DimenResources.dimen(DimenRes.dpTwelve)
    )
}

@Composable
private fun ColumnScope.CenterContent(item: Set4Item) {
    // spacedBy puts the dpEight gap only between children, so a cell without a subtitle has no gap
    // after its title.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(DimenResources.dimen(DimenRes.dpEight))
    ) {
        // Each string is resolved first and then passed through TextFormatter. Text that does not
        // fit is cut to a single line and ends with an ellipsis.
        Text(
            text = TextFormatter.format(item.title.resolveString()),
            maxLines = 1,
            style = typography.title.medium,
            color = ColorResources.color(ColorRes.textPrimary),
            overflow = TextOverflow.Ellipsis
        )
        // A null subtitle leaves only the title in the column.
        item.subtitle?.also {
            Text(
                text = TextFormatter.format(it.resolveString()),
                maxLines = 1,
                style = typography.body.small,
                color = ColorResources.color(ColorRes.textSecondary),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
private fun Preview_Set_2_Component(item: Set4Item) {
    AppTheme {
        Set4Component(item = item, index = 0, onClick = {})
    }
}
