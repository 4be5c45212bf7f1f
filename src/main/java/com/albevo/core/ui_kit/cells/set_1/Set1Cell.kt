/*
 * Renders one list cell from a Set1Item by filling the start, center and end slots of
 * BaseCellContent. The start slot is a fixed-size icon, the center holds a one-line title and an
 * optional label, and the end holds a RadioComponent. The cell's own click and the lambda given to
 * the radio both call onClick with the same item, so callers handle selection in one place. The
 * checked look comes from item.checkableState, not from this function.
 */
package com.albevo.core.ui_kit.cells.set_1

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.label.LabelComponent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveResource
import app.ui.dimens.Dimens
import ui.radio.RadioComponent
import theme.typography
import tokens.ChipColorTokens
import tokens.ThemeDimens

@Composable
fun Set1Cell(
    item: Set1Item,
    index: Int,
    onClick: (Set1Item) -> Unit,
    cellModifier: Modifier = Modifier
) {
    // The index and showTopDivider are passed straight through from the caller and the item. In
    // the icon, tint Color.Unspecified makes Compose skip tinting, so the drawable shows its own
    // colors.
    BaseCellContent(
        index = index,
        centerContent = { CenterContent(item) },
        modifier = cellModifier,
        startContent = {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = Color.Unspecified
            )
        },
        endContent = {
            RadioComponent(item.checkableState, { onClick.invoke(item) })
        },
        onClick = { onClick.invoke(item) },
        showTopDivider = item.showTopDivider,
        backgroundColor = Color.Unspecified
    )
}

/**
 * The outer Row takes weight 1f in the cell's RowScope, so the center fills the space left between
 * the start icon and the radio.
 */
@Composable
private fun RowScope.CenterContent(item: Set1Item) {
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(ThemeDimens.rowSpacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The title is weighted too, so the label is measured first at its natural width. The
        // title then shrinks into what is left and is cut to one line with an ellipsis.
        Text(
            text = item.title.resolveResource()
                .toAnnotatedString(),
            modifier = Modifier.weight(1f),
            color = colorResource(ChipColorTokens.cellTitle),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.body.regular
        )
        // The label is drawn only when the item has one; when it is null, the title gets the whole
        // center width.
        item.labelComponentItem?.let {
            LabelComponent(
                item = it
            )
        }
    }
}
