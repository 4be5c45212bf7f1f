/*
 * Draws a Set15Item as one clickable cell by filling the start, center and end slots of
 * BaseCellContent with an icon, a one-line title and a second icon. Color, shape, elevation and
 * minimum height come from design tokens. A click calls back with the item itself.
 */
package com.albevo.core.ui_kit.cells.set_15

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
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
import designsystem.ChipColorTokens
import designsystem.ThemeDimens
import app.ui.dimens.Dimens
import theme.getTypography

/**
 * The item's enabled flag goes through as the cell's enabled state. The click lambda is kept by
 * remember and is rebuilt only when onClick or item stops comparing equal.
 */
@Composable
fun Set15Component(
    item: Set15Item,
    position: Int,
    onClick: (Set15Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null tint becomes Color.Unspecified, which Icon treats as no tint, so the icon keeps the
    // colors of its own drawable.
    BaseCellContent(
        position,
        enabled = item.enabled,
        centerContent = {
            CenterContent(
                item = item,
            )
        },
        modifier = modifier,
        startContent = {
            Icon(
                painter = painterResource(id = item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.sizeLarge),
                tint = item.iconTint?.let { colorResource(id = it) } ?: Color.Unspecified
            )
        },
        endContent = {
            Icon(
                painter = painterResource(id = item.endIconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.paddingBottom),
                tint = item.endIconTint?.let { colorResource(id = it) } ?: Color.Unspecified
            )
        },
        onClick = remember(onClick, item) { { onClick(item) } },
        minHeight = Dimens.toolbarHeight,
        backgroundColor = colorResource(id = ChipColorTokens.backgroundNormal),
        shape = RoundedCornerShape(dimensionResource(id = ThemeDimens.cornerRadius)),
        elevation = dimensionResource(id = ThemeDimens.cellElevation),
    )
}

/**
 * The RowScope receiver is what allows weight here, so this can be called only from a Row-scoped
 * slot such as centerContent.
 */
@Composable
private fun RowScope.CenterContent(item: Set15Item) {
    // weight(1f) gives the title all the width left between the two icons. A single line with an
    // ellipsis cuts off a long title rather than making the cell taller.
    Text(
        text = item.title.resolveString(),
        modifier = Modifier.weight(1f),
        color = colorResource(id = ChipColorTokens.textPrimary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = getTypography().body.small
    )
}
