/*
 * Renders a tappable list cell with a leading icon and a one-line title, built on BaseCellContent.
 * Set5Component fills the base cell's start slot with the item's drawable and its center slot with
 * renderTitle. renderTitle resolves the title resource into an AnnotatedString and cuts it to one
 * line with an ellipsis.
 */
package com.albevo.core.ui_kit.cells.set_5

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.getTypography
import app.ui.dimens.Dimens
import designtokens.ChipColorTokens
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.base.toAnnotatedString
import com.albevo.uicompose.extensions.resolveResource
import vectorres.ColorResolver
import vectorres.DrawableResolver

/**
 * Composable content for the center area of a Set 5 cell.
 * Displays the primary title.
 *
 * @param item Set5Item containing the title.
 */
@Composable
private fun renderTitle(item: Set5Item) {
    // Resolve primary title via ResourceHolder, convert to AnnotatedString, and render
    Text(
        text = item.title.resolveResource().toAnnotatedString(),
        color = ColorResolver.resolve(ChipColorTokens.textPrimary),
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = getTypography().title().primary()
    )
}

/**
 * Cell with a leading icon and a title; the click lambda hands back the rendered item itself, so
 * callers need not map the index to data.
 */
@Composable
fun Set5Component(
    item: Set5Item,
    index: Int,
    onClick: (Set5Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Color.Unspecified leaves the drawable's own colors untinted, and the null content
    // description marks the icon as decorative, leaving the title as the cell's readable text.
    BaseCellContent(
        index = index,
        modifier = modifier,
        startContent = {
            Icon(
                modifier = Modifier.size(Dimens.sizeLarge),
                painter = DrawableResolver.resolve(item.iconRes),
                contentDescription = null,
                tint = Color.Unspecified
            )
        },
        centerContent = { renderTitle(item = item) },
        onClick = { onClick(item) },
        minHeight = Dimens.buttonHeight,
        showTopDivider = item.showTopDivider,
    )
}
