/*
 * Draws one single-choice list cell. Set2th1Component passes a Set2th1Item to BaseCellContent,
 * which puts a one-line title in the center slot and a radio control bound to the item's
 * checkableState in the end slot. A tap on the cell and a change on the radio both call the same
 * onClick with the item, so callers handle selection in one place. The radio shows only what
 * checkableState holds, so the caller must supply a new item with an updated state for the radio
 * to change.
 */
package com.albevo.core.ui_kit.cells.set_2_1

import tokens.ChipColorTokens
import tokens.ThemeDimens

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
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveAnnotatedString

import dimens.CellDimens
import ui.radio.RadioComponent
import theme.appTypography

@Composable
fun Set2th1Component(
    item: Set2th1Item,
    index: Int,
    onClick: (Set2th1Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    val checkableState = item.checkableState
    BaseCellContent(
        index = index,
        modifier = modifier,
        showTopDivider = item.showTopDivider,
        onClick = { onClick(item) },
        centerContent = { centerContent(item) },
        endContent = {
            RadioComponent(
                state = checkableState,
                onCheckedChange = { onClick(item) }
            )
        },
        minHeight = CellDimens.minHeight,
        backgroundColor = Color.Transparent,
        horizontalPadding = dimensionResource(ThemeDimens.cellPadding),
    )
}

@Composable
private fun RowScope.centerContent(item: Set2th1Item) {
    // Takes the width BaseCellContent leaves between its slots, using the weight that RowScope
    // provides.
    Row(
        modifier = Modifier.weight(1f),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(ThemeDimens.spacingSmall)),
    ) {
        // The title fills the row and is capped at one line ending in an ellipsis, so a long title
        // is cut short instead of pushing the radio out of the cell.
        Text(
            modifier = Modifier
                .weight(1f),
            text = item.title.resolveAnnotatedString().toAnnotatedString(),
            color = colorResource(ChipColorTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().body.regular
        )
    }
}
