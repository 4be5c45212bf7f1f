/*
 * Draws a selectable row, laid out by BaseCellContent, with a single-line title and an optional
 * caption in the centre and a radio control at the end. Tapping the row or the radio sends the
 * same item to onClick, so callers handle one event whichever part was touched.
 */
package com.albevo.core.ui_kit.cells.set_10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import ui.radio.RadioComponent
import app.ui.dimens.Dimens
import theme.appTypography
import tokens.ChipColorTokens
import tokens.ThemeDimens

@Composable
fun Set10Cell(
    item: Set10Item,
    index: Int,
    onClick: (Set10Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The cell's minimum height comes from the theme's cell height, and showTopDivider is read
    // from the item, so the list decides where dividers fall.
    BaseCellContent(
        index = index,
        modifier = modifier,
        centerContent = { CenterContent(item) },
        endContent = { RadioComponent(item.checkableState, { onClick(item) }) },
        minHeight = dimensionResource(ThemeDimens.cellHeight),
        showTopDivider = item.showTopDivider,
        onClick = { onClick(item) },
        backgroundColor = Color.Unspecified,
    )
}

@Composable
private fun RowScope.CenterContent(item: Set10Item) {
    // Weight 1 lets this row fill the width left beside the end content.
    Row(
        Modifier.weight(1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(ThemeDimens.titleCaptionSpacing)),
    ) {
        // The title also takes weight 1, so a long title is the part that shrinks and ellipsizes
        // while the caption keeps its natural width.
        Text(
            modifier = Modifier.weight(1f),
            text = item.title.resolveString(),
            style = appTypography().body.medium,
            color = colorResource(ChipColorTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The null check also smart-casts caption, since it is a val of the data class.
        if (item.caption != null) {
            Text(
                text = item.caption.resolveString(),
                color = colorResource(ChipColorTokens.textSecondary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = appTypography().caption.small,
            )
        }
    }
}
