/*
 * Draws a Set7th3Item as a single-row cell through BaseCellContent. The resolved title fills the
 * center on one ellipsized line, the item's icon sits at the end, and a click anywhere on the row
 * hands the item back to the caller. Colors, sizes and text style come from ChipColorTokens,
 * Dimens and appTypography rather than from the item.
 */
package com.albevo.core.ui_kit.cells.set_7_3

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveAnnotatedString
import app.ui.dimens.Dimens
import theme.appTypography
import tokens.ChipColorTokens

@Composable
fun Set7th3Cell(
    item: Set7th3Item,
    index: Int,
    onClick: (Set7th3Item) -> Unit,
    modifier: Modifier = Modifier
) {
    val height = Dimens.tabHeight

    BaseCellContent(
        index = index,
        centerContent = {
            Text(
                text = item.title.resolveAnnotatedString(),
                modifier = Modifier.weight(1f),
                color = colorResource(ChipColorTokens.primaryText),
                style = appTypography().body.regular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        },
        modifier = modifier,
        endContent = {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.paddingBottom),
                tint = colorResource(ChipColorTokens.iconColor)
            )
        },
        onClick = { onClick(item) },
        minHeight = height,
        showTopDivider = item.showTopDivider,
    )
}
