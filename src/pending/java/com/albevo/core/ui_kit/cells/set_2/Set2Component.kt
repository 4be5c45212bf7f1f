/*
 * Draws a Set2 cell with a leading icon, a one-line title and a trailing radio button, placed in
 * BaseCellContent's start, center and end slots. A tap on the row and a tap on the radio both call
 * the same onClick with the bound item. The item's enabled flag goes to the base cell. A private
 * preview wraps the cell in the theme.
 */
package com.albevo.core.ui_kit.cells.set_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.radio.RadioComponent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.ThemeWrapper
import com.albevo.uicompose.theme.currentTheme
import dimens.CellDimens
import tokens.ColorResIds
import tokens.DimenResIds

@Composable
fun Set2Component(
    item: Set2Item,
    index: Int,
    onClick: (Set2Item) -> Unit,
    modifier: Modifier = Modifier
) {
    val isEnabled = item.isEnabled
    val shape = CellDimens.cornerRadius
    val padding = dimensionResource(DimenResIds.cellPadding)
    // No background colour is chosen here; Color.Unspecified is passed to BaseCellContent as it
    // is.
    val backgroundColor = Color.Unspecified

    BaseCellContent(
        index = index,
        centerContent = {
            CenterContent(item.title.resolveString())
        },
        modifier = modifier,
        startContent = {
            Icon(
                painterResource(item.iconRes),
                null,
                Modifier.size(CellDimens.iconSize),
                Color.Unspecified
            )
        },
        endContent = {
            // Selecting the radio button reports the whole item
            RadioComponent(item.checkableState, { onClick(item) })
        },
        onClick = { onClick(item) },
        shape = shape,
        enabled = isEnabled,
        backgroundColor = backgroundColor,
        horizontalPadding = padding
    )
}

@Composable
private fun RowScope.CenterContent(text: String) {
    val style = currentTheme().typography.body
    Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = colorResource(ColorResIds.titleText),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

/**
 * Takes the item to show, with index 0 and a click handler that does nothing.
 */
@Composable
private fun Preview_Set_2_Component(item: Set2Item) {
    ThemeWrapper {
        Set2Component(
            item = item,
            index = 0,
            onClick = { }
        )
    }
}
