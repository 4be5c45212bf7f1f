/*
 * Draws a Set18Item as a clickable cell through BaseCellContent, filling its start, center and end
 * slots. The center column takes the remaining row width and stacks a single-line title over an
 * optional caption. The start icon slot is filled only when iconRes is set, while the end icon is
 * not conditional. Both icons share one vertical alignment and top padding, chosen by whether a
 * start icon exists. A click hands the whole item to onClick.
 */
package com.albevo.core.ui_kit.cells.set_18

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import app.ui.dimens.Dimens
import theme.appTypography
import tokens.ChipColorTokens
import tokens.ThemeDimens

/**
 * Center slot. weight(1f) makes the column take whatever width the start and end slots leave, so a
 * long title ellipsizes instead of pushing the end icon out.
 */
@Composable
private fun RowScope.CenterContent(item: Set18Item) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(ThemeDimens.textSpacing)),
    ) {
        Text(
            text = item.title.resolveString(),
            style = appTypography().body.medium,
            color = colorResource(ChipColorTokens.cellTitle),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // When the caption is null only the title is shown. Unlike the title, the caption has no
        // line limit.
        if (item.caption != null) {
            Text(
                text = item.caption.resolveString(),
                style = appTypography().caption.regular,
                color = colorResource(ChipColorTokens.cellCaption),
            )
        }
    }
}

@Composable
fun Set18Component(
    item: Set18Item,
    index: Int,
    onClick: (Set18Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // With a start icon, both icons are centered with no padding. Without one they sit
    // top-centered and lower: iconRes = null gives padding(top = 3.dp) and Alignment.TopCenter.
    val topPadding = (if (item.iconRes != null) 0 else 3).dp
    val alignItems = if (item.iconRes != null) Alignment.Center else Alignment.TopCenter
    val showTopDivider = item.showTopDivider
    val cell = Dimens.cellMinHeight
    val contentPadding = dimensionResource(ThemeDimens.cellContentPadding)
    // index is passed through unchanged to BaseCellContent, which also receives the minimum
    // height, the divider flag and the horizontal padding.
    BaseCellContent(
        index = index,
        centerContent = {
            CenterContent(item)
        },
        modifier = modifier,
        startContent = {
            if (item.iconRes != null) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(Dimens.startIconSize)
                        .padding(top = topPadding),
                    contentAlignment = alignItems,
                ) {
                    Icon(
                        painter = painterResource(item.iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(Dimens.startIconSize),
                        // Without a tint resource the icon keeps its own colors
                        tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified,
                    )
                }
            }
        },
        endContent = {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(Dimens.endIconSize)
                    .padding(top = topPadding),
                contentAlignment = alignItems,
            ) {
                // Unlike the start icon, this icon is not guarded by a null check, so endContent
                // always contains it.
                Icon(
                    painter = painterResource(item.endIconRes),
                    contentDescription = null,
                    modifier = Modifier.size(Dimens.endIconSize),
                    tint = item.endIconTint?.let { colorResource(it) } ?: Color.Unspecified,
                )
            }
        },
        onClick = { onClick(item) },
        minHeight = cell,
        showTopDivider = showTopDivider,
        horizontalPadding = contentPadding,
    )
}
