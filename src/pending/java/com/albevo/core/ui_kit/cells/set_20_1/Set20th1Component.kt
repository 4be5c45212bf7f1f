/*
 * Draws a single-line cell row with a start text and an end text, both styled by the item's size
 * and coloured by its colour resource, on top of BaseCellContent. Set20th1Component resolves the
 * item's texts and padding and passes two slot lambdas to BaseCellContent. CenterContent and
 * EndContent each pick a typography style for the size and render one ellipsized line. A preview
 * renders items from Set20th1ItemProvider inside AppTheme.
 */
package com.albevo.core.ui_kit.cells.set_20_1

import androidx.annotation.ColorRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import resources.DimenResIds

@Composable
fun Set20th1Component(
    item: Set20th1Item,
    index: Int,
    onClick: (Set20th1Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // Top and bottom padding are only applied when the item asks for spacing
    val verticalPadding = if (item.hasSpacing()) dimensionResource(DimenResIds.spacing) else 0.dp

    // The background is left unspecified and the minimum height is 24 dp. The enabled state comes
    // from the item, and BaseCellContent handles clicks, with the whole item passed back through
    // onClick.
    BaseCellContent(
        startContent = {
            CenterContent(
                item.startText().resolveString(),
                item.size(),
                item.colorRes(),
            )
        },
        endContent = {
            EndContent(
                item.endText().resolveString(),
                item.size(),
                item.colorRes()
            )
        },
        modifier = modifier,
        index = index,
        onClick = { onClick(item) },
        enabled = item.isEnabled(),
        minHeight = 24.dp,
        backgroundColor = Color.Unspecified,
        topPadding = verticalPadding,
        bottomPadding = verticalPadding,
    )
}

@Composable
private fun RowScope.CenterContent(
    text: String,
    size: Set20th1Item.Size,
    @ColorRes colorRes: Int
) {
    // Because this when is used as a value with no else branch, adding a Size value breaks
    // compilation until it gets a style here. L and M use heading styles, and XS and XXS use body
    // styles.
    val style = when (size) {
        Set20th1Item.Size.L -> getLocalTypography().headings().large()
        Set20th1Item.Size.M -> getLocalTypography().headings().medium()
        Set20th1Item.Size.XS -> getLocalTypography().body().medium()
        Set20th1Item.Size.XXS -> getLocalTypography().body().small()
    }
    // Weight 1f gives the start text the remaining width of the row, so a long text is cut with an
    // ellipsis instead of pushing the end text out.
    Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = colorResource(colorRes),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

@Composable
private fun EndContent(
    text: String,
    size: Set20th1Item.Size,
    @ColorRes colorRes: Int
) {
    // Unlike the start text, size M maps to the large heading here, so for M the end text is set
    // larger than the start text.
    val style = when (size) {
        Set20th1Item.Size.L -> getLocalTypography().headings().large()
        Set20th1Item.Size.M -> getLocalTypography().headings().large()
        Set20th1Item.Size.XS -> getLocalTypography().body().medium()
        Set20th1Item.Size.XXS -> getLocalTypography().body().small()
    }
    // With no weight, the end text takes its own measured width.
    Text(
        text = text,
        color = colorResource(colorRes),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

@Preview
@Composable
private fun Preview_set_20_1_Component(
    @PreviewParameter(Set20th1ItemProvider::class) model: Set20th1Item
) {
    AppTheme {
        Set20th1Component(
            item = model,
            index = 0,
            onClick = {}
        )
    }
}
