/*
 * Draws a one-line text cell with a title that fills the row's free width and an end text, both
 * styled by the item's size and coloured from its colour resource. Set21Component builds the two
 * slot lambdas and passes them to BaseCellContent, with the same padding above and below and a
 * transparent background. BaseCellContent lays out the row and handles clicks. A preview wrapper
 * renders the cell inside AppTheme.
 */
package com.albevo.core.ui_kit.cells.set_21

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import resources.Dimens

@Composable
fun Set21Component(
    item: Set21Item,
    index: Int,
    onClick: (Set21Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // The same padding is used above and below the cell, or none at all
    val padding = if (item.hasTopPadding) dimensionResource(Dimens.cellPadding) else 0.dp

    // The slot lambdas run in the RowScope given by BaseCellContent, which is what lets
    // CenterContent use weight.
    val titleStart: @Composable RowScope.() -> Unit = {
        CenterContent(
            text = item.title.resolveString(),
            size = item.size,
            textPrimaryColor = item.textColor
        )

    }

    val endContent: @Composable RowScope.() -> Unit = {
        EndContent(
            text = item.endText.resolveString(),
            size = item.size,
            textPrimaryColor = item.textColor
        )

    }

    // The click lambda is remembered on onClick and item, so BaseCellContent gets the same
    // instance across recompositions unless either one changes.
    BaseCellContent(
        index = index,
        modifier = modifier,
        bottomPadding = padding,
        topPadding = padding,
        titleStart = titleStart,
        onClick = remember(onClick, item) { { onClick(item) } },
        onClick = item.isEnabled,
        endContent = endContent,
        backgroundColor = Color.Transparent,
        elevation = 24.dp,
    )
}

@Composable
private fun RowScope.CenterContent(
    text: String,
    size: Set21Item.Size,
    textPrimaryColor: Int
) {
    // Size picks a typography entry: L, M and S map to body large, medium and small, and XXXS maps
    // to caption tiny. The when is exhaustive, so a new Size value must be added here and in
    // EndContent.
    val style = when (size) {
        Set21Item.Size.L -> getLocalTypography().body.large
        Set21Item.Size.M -> getLocalTypography().body.medium
        Set21Item.Size.S -> getLocalTypography().body.small
        Set21Item.Size.XXXS -> getLocalTypography().caption.tiny
    }
    // weight(1f) gives the title the space left after the end content, and Ellipsis trims it to
    // one line when it is too long.
    Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = colorResource(textPrimaryColor),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style
    )
}

@Composable
private fun EndContent(
    text: String,
    size: Set21Item.Size,
    textPrimaryColor: Int
) {
    val style = when (size) {
        Set21Item.Size.L -> getLocalTypography().body.large
        Set21Item.Size.M -> getLocalTypography().body.medium
        Set21Item.Size.S -> getLocalTypography().body.small
        Set21Item.Size.XXXS -> getLocalTypography().caption.tiny
    }
    // There is no weight or ellipsis here, so the end text keeps its natural width and the title
    // gives way to it.
    Text(
        text = text,
        color = colorResource(textPrimaryColor),
        maxLines = 1,
        style = style
    )
}

@Composable
private fun PreviewSet21Component(
    item: Set21Item
) {
    AppTheme {
        // Index 0 and a no-op click are enough to preview the cell.
        Set21Component(item, 0, {})
    }
}
