/*
 * Draws the Set22th1 cell through BaseCellContent, filling its start, center and end slots with an
 * icon, a one-line title and a one-line caption. The title and caption are ResourceHolder values
 * turned into strings during composition. The title color, icon and tint come from resource ids on
 * the item, while the caption color comes from a fixed token. A tap calls onClick with the item
 * itself.
 */
package com.albevo.core.ui_kit.cells.set_22_1

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import app.ui.dimens.Dimens
import theme.getTypography
import tokens.ChipColorTokens
import tokens.ThemeDimens

@Composable
fun Set22th1Component(
    item: Set22th1Item,
    index: Int,
    onClick: (Set22th1Item) -> Unit,
    modifier: Modifier = Modifier
) {
    val showTopDivider = item.showTopDivider
    val dividerTopPadding = Dimens.toolbarHeight
    val dividerStartPadding = dimensionResource(ThemeDimens.dividerStartPadding)
    // The click lambda is remembered with onClick and item as keys, so BaseCellContent gets the
    // same instance across recompositions until either one changes. When iconTint is null, the
    // icon tint falls back to Color.Unspecified.
    BaseCellContent(
        index = index,
        onClick = remember(onClick, item) { { onClick(item) } },
        backgroundColor = Color.Unspecified,
        showTopDivider = showTopDivider,
        modifier = modifier,
        centerContent = {
            CenterContent(item.title.resolveString(), item.titleColorRes)
        },
        startContent = {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.paddingTop),
                tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified
            )
        },
        endContent = {
            Caption(item.caption.resolveString())
        },
    )
}

/**
 * This is a RowScope extension so that weight(1f) can be used. The title takes the row's remaining
 * width and pushes the caption to the end. A title longer than one line is clipped, not
 * ellipsized.
 */
@Composable
private fun RowScope.CenterContent(title: String, colorRes: Int) {
    val typography = getTypography().title.regular
    val color = colorResource(colorRes)
    Text(
        text = title,
        color = color,
        maxLines = 1,
        overflow = TextOverflow.Clip,
        style = typography,
        modifier = Modifier.weight(1f),
    )
}


/**
 * The caption takes only its natural width. Its color always comes from the captionColor token, so
 * it does not change per item, and it is also clipped to one line.
 */
@Composable
private fun Caption(text: String) {
    val typography = getTypography().caption.regular
    val color = colorResource(ChipColorTokens.captionColor)
    Text(
        text = text,
        color = color,
        maxLines = 1,
        overflow = TextOverflow.Clip,
        style = typography,
    )
}
