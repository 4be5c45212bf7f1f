/*
 * Renders one Set21Item as a single-line cell row with a title slot and a value slot, and handles
 * its click. Set21Component passes the item to BaseCellContent, which lays out both slots.
 * CenterContent and CellTextContent style their text from the item's size and colour resource. A
 * click reports the whole item to the caller.
 */
package com.albevo.core.ui_kit.cells.set_21

import theme.getTypography
import vectorres.ColorResolver
import vectorres.DimenResolver

import tokens.ThemeDimens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString

@Composable
private fun RowScope.CenterContent(
    title: String,
    size: Set21Item.Size,
    textColorRes: Int
) {
    // L, M and S map to body large, medium and small, while XXXS drops to caption small. This
    // block must stay in step with the one in CellTextContent. The exhaustive when makes any new
    // Size fail to compile until both blocks handle it.
    val style: TextStyle = when (size) {
        Set21Item.Size.L    -> getTypography().body().large()
        Set21Item.Size.M    -> getTypography().body().medium()
        Set21Item.Size.S    -> getTypography().body().small()
        Set21Item.Size.XXXS -> getTypography().caption().small()
    }

    // weight(1f) gives the title only the width left after the value is measured. A long title is
    // cut to one line with an ellipsis rather than pushing the value out.
    Text(
        text     = title,
        modifier = Modifier.weight(1f),
        style    = style,
        color    = ColorResolver.resolve(textColorRes),
        maxLines           = 1,
        overflow           = TextOverflow.Ellipsis,
    )
}

@Composable
private fun CellTextContent(
    text: String,
    size: Set21Item.Size,
    textColorRes: Int
) {
    val style: TextStyle = when (size) {
        Set21Item.Size.L    -> getTypography().body().large()
        Set21Item.Size.M    -> getTypography().body().medium()
        Set21Item.Size.S    -> getTypography().body().small()
        Set21Item.Size.XXXS -> getTypography().caption().small()
    }

    // This Text has no weight, so the row measures it at its own width first.
    Text(
        text     = text,
        style    = style,
        color    = ColorResolver.resolve(textColorRes),
        maxLines           = 1,
    )
}

@Composable
fun Set21Component(
    item: Set21Item,
    index: Int,
    onClick: (item: Set21Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // Same padding is used for both divider sides; zero when the item has no spacing
    val dividerPadding = if (item.hasSpacing) DimenResolver.resolve(ThemeDimens.spacing) else 0.dp

    // The background is transparent, so whatever is behind the cell shows through. The 24 dp
    // minimum holds even when dividerPadding is zero.
    BaseCellContent(
        modifier = modifier,
        index = index,
        minHeight = 24.dp,
        verticalPadding = dividerPadding,
        showTopDivider = item.showTopDivider,
        backgroundColor = Color.Transparent,
        centerContent = {
            CenterContent(
                title = item.title.resolveString(),
                size = item.size,
                textColorRes = item.textColorRes
            )
        },
        endContent = {
            CellTextContent(
                text = item.value.resolveString(),
                size = item.size,
                textColorRes = item.textColorRes
            )
        },
        onClick = { onClick(item) },
    )
}
