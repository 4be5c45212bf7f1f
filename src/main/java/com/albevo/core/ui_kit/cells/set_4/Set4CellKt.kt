package com.albevo.core.ui_kit.cells.set_4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.theme.getTypography
import app.ui.dimens.Dimens
import designtokens.ChipColorTokens
import designtokens.ThemeDimens
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveResource
import vectorres.ColorResolver
import vectorres.DimenResolver

/**
 * Composable content for the center area of a Set 4 cell.
 * Displays the primary title and optional secondary caption.
 *
 * @param item Set4Item containing title and optional caption.
 */
@Composable
private fun RowScope.CenterContent(item: Set4Item) {
    // Main content column containing title and optional caption
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(DimenResolver.resolve(ThemeDimens.contentSpacing)),
        horizontalAlignment = Alignment.Start
    ) {
        // Resolve primary title via ResourceHolder, convert to AnnotatedString, and render
        Text(
            text = item.title.resolveResource().toAnnotatedString(),
            color = ColorResolver.resolve(ChipColorTokens.textPrimary),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = getTypography().title().regular()
        )

        // Render secondary text row
        item.caption?.let { caption ->
            // Resolve caption via ResourceHolder, convert to AnnotatedString, and render
            Text(
                text = caption.resolveResource().toAnnotatedString(),
                color = ColorResolver.resolve(ChipColorTokens.textSecondary),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = getTypography().caption().secondary()
            )
        }
    }
}

/**
 * Cell with a title and an optional caption.
 *
 * @param item Set4Item containing the cell data.
 * @param index Index passed on to the base cell.
 * @param onClick Callback when cell is tapped.
 * @param modifier Modifiers applied to cell.
 */
@Composable
fun Set4Component(
    item: Set4Item,
    index: Int,
    onClick: (Set4Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The click lambda captures this item, so onClick always receives the same Set4Item the cell
    // was composed with, never an index lookup. The index is only forwarded to BaseCellContent.
    // The height floor comes from Dimens.toolbarHeight rather than a theme token. Set 4 is the
    // only cell here that passes tailBackgroundHeight; Set 5 leaves it at the base default. No
    // startContent is given, so the center column takes the row's remaining width through its
    // weight of 1. Both title and caption are clipped to one line, so the cell grows only from
    // spacing and typography, not from long text.
    BaseCellContent(
        index = index,
        modifier = modifier,
        onClick = { onClick(item) },
        centerContent = { CenterContent(item = item) },
        minHeight = Dimens.toolbarHeight,
        showTopDivider = item.showTopDivider)
}
