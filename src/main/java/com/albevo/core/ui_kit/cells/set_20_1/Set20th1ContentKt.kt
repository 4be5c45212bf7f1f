/*
 * Draws one row with a title in the center slot and a value in the end slot, both using the item's
 * size and text colour. Set20th1Cell resolves the item's strings and spacing and passes two
 * composable lambdas to BaseCellContent, which lays out the row and sends clicks back with the
 * item. The private helpers only pick a typography per size and draw one ellipsized line.
 */
package com.albevo.core.ui_kit.cells.set_20_1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import theme.getTypography
import tokens.ThemeDimens
import vectorres.ColorResolver
import vectorres.DimenResolver

@Composable
private fun RowScope.drawCenterTitle(title: String, size: Set20th1Item.Size, colorRes: Int) {
    // Each size maps to a style; for example, M gives a medium heading here while the value beside
    // it gets a large heading.
    val style = when (size) {
        Set20th1Item.Size.XXS -> getTypography().body().small()
        Set20th1Item.Size.XS -> getTypography().body().medium()
        Set20th1Item.Size.M -> getTypography().headings().medium()
        Set20th1Item.Size.L -> getTypography().headings().large()
    }
    // Weight 1 lets the title fill whatever width the value leaves, so a long title is cut with an
    // ellipsis instead of pushing the value out.
    Text(
        text = title,
        modifier = Modifier.weight(1F),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
        color = ColorResolver.resolve(colorRes)
    )
}

@Composable
private fun drawTitle(text: String, size: Set20th1Item.Size, colorRes: Int) {
    // M and L both map to the large heading, so at M the value is styled larger than the title.
    val style = when (size) {
        Set20th1Item.Size.XXS -> getTypography().body().small()
        Set20th1Item.Size.XS -> getTypography().body().medium()
        Set20th1Item.Size.M -> getTypography().headings().large()
        Set20th1Item.Size.L -> getTypography().headings().large()
    }
    // Without a weight the value keeps its natural width, limited to one ellipsized line.
    Text(
        text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style,
        color = ColorResolver.resolve(colorRes)
    )
}

@Composable
fun Set20th1Cell(
    item: Set20th1Item,
    index: Int,
    onClick: (Set20th1Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // Top and bottom margins are only applied when the item asks for them
    val verticalMargin = if (item.hasSpacing) DimenResolver.resolve(ThemeDimens.cellVerticalMargin) else 0.dp
    // Horizontal padding is fixed at 24dp and the background is left unspecified.
    BaseCellContent(
        index = index,
        modifier = modifier,
        centerContent = {
            drawCenterTitle(item.title.resolveString(), item.size, item.textColorRes)
        },
        endContent = {
            drawTitle(item.value.resolveString(), item.size, item.textColorRes)
        },
        verticalPadding = verticalMargin,
        onClick = { onClick.invoke(item) },
        showTopDivider = item.showTopDivider,
        horizontalPadding = 24.dp,
        backgroundColor = Color.Unspecified
    )
}
