/*
 * Renders a selectable, rounded cell with a one-line title on the left and a pair of texts on the
 * right, all scaled by the item's size. Set20th2Component passes the item's resolved strings into
 * BaseCellContent's center and end slots. A click on the cell calls onClick with that same item.
 * CenterContent and EndContent each map the size to a typography style; the title fills the
 * remaining row width, while the end texts sit in their own row.
 */
package com.albevo.core.ui_kit.cells.set_20_2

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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.AppTypography
import tokens.AlertTokens
import tokens.DimenResIds

@Composable
public fun Set20th2Component(
    item: Set20th2Item,
    spacing: Int,
    onClick: (Set20th2Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only bordered items get the theme border width; otherwise 0.dp goes to both the start and
    // end borders, so one flag controls both sides.
    val border = if (item.hasBorder) dimensionResource(DimenResIds.borderWidth) else 0.dp

    // Corner radius and the light gray background are fixed here; only spacing, selection and
    // borders vary with the caller or item.
    BaseCellContent(
        spacing = spacing,
        cornerRadius = 24.dp,
        borderStart = border,
        borderEnd = border,
        isSelected = item.isSelected,
        backgroundColor = Color.LightGray,
        centerContent = {
            CenterContent(item.title.resolveString(), item.size)
        },
        endContent = {
            EndContent(item.endText.resolveString(), item.size)
        },
        modifier = modifier,
        onClick = { onClick(item) }
    )
}

@Composable
private fun RowScope.CenterContent(
    title: String,
    size: Set20th2Item.Size,
) {

    // The when must cover every size to compile, so adding a size needs a new branch here and in
    // EndContent.
    val typography = when (size) {
        Set20th2Item.Size.L -> AppTypography.heading.large
        Set20th2Item.Size.M -> AppTypography.heading.medium
        Set20th2Item.Size.XS -> AppTypography.body.medium
        Set20th2Item.Size.XXS -> AppTypography.body.small
    }

    // weight(1f) lets the title take the space left by the end slot, and long titles are cut to
    // one line with an ellipsis.
    Text(
        text = title,
        modifier = Modifier.weight(1f),
        color = colorResource(AlertTokens.textPrimary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = typography
    )
}

@Composable
private fun EndContent(
    title: String,
    size: Set20th2Item.Size,
) {

    // Unlike the title, L and M share heading.large here, so the end text does not shrink between
    // those two sizes.
    val primaryTextStyle = when (size) {
        Set20th2Item.Size.L, Set20th2Item.Size.M -> AppTypography.heading.large
        Set20th2Item.Size.XS -> AppTypography.body.medium
        Set20th2Item.Size.XXS -> AppTypography.body.small
    }

    val secondaryTextStyle = AppTypography.body.small

    // Both end texts are vertically centered and separated by the theme item spacing.
    Row(
        horizontalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.itemSpacing)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Secondary, struck-through line
        Text(
            text = title,
            color = colorResource(AlertTokens.textSecondary),
            textDecoration = TextDecoration.LineThrough,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = secondaryTextStyle
        )

        // This shows the same string as the struck-through text, but in the primary color and the
        // size-dependent style.
        Text(
            text = title,
            color = colorResource(AlertTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = primaryTextStyle
        )
    }
}


@Preview
@Composable
private fun Preview_set_20_2_Component(item: Set20th2Item) {
    // AppTheme wraps the component so token colors and typography resolve; the preview click does
    // nothing.
    AppTheme {
        Set20th2Component(
            item = item,
            spacing = 0,
            onClick = {  }
        )
    }
}
