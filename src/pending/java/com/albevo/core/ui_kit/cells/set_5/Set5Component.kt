/*
 * Draws a Set5 cell through BaseCellContent, which gets the padding, enabled state and minimum
 * height, with an untinted icon at the start and the item's title in the centre. The caller's
 * click callback is wrapped so that it receives the item. A preview helper shows the cell inside
 * the app theme.
 */
package com.albevo.core.ui_kit.cells.set_5

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.currentTheme
import dimens.CellDimens
import tokens.ColorTokens

@Composable
fun Set5Component(
    item: Set5Item,
    horizontalPadding: Int,
    onClick: (Set5Item) -> Unit,
    modifier: Modifier = Modifier
) {
    BaseCellContent(
        horizontalPadding = horizontalPadding,
        enabled = item.enabled,
        minHeight = CellDimens.cellHeight,
        centerContent = { CenterContent(item) },
        modifier = modifier,
        startContent = {
            Icon(
                painter = painterResource(item.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(CellDimens.iconSize),
                tint = Color.Unspecified
            )
        },
        onClick = remember(onClick, item) { { onClick(item) } },
    )
}

@Composable
private fun CenterContent(
    data: Set5Item
) {
    // Resolve the title and convert it to styled text
    val displayTitle = toAnnotatedString(data.title.resolveString())
    // A title longer than one line is cut off with an ellipsis.
    Text(
        text = displayTitle,
        style = currentTheme().typography.title,
        color = colorResource(ColorTokens.cellTitle),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

@Composable
private fun Preview_Set_2_Component(item: Set5Item) {
    AppTheme {
        // Zero padding and a no-op click show the cell's appearance on its own.
        Set5Component(
            item = item,
            horizontalPadding = 0,
            onClick = {}
        )
    }
}
