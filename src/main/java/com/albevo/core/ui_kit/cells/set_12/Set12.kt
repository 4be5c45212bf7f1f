/*
 * Renders a clickable list cell by filling the start, center and end slots of BaseCellContent from
 * one Set12Item: a leading icon, a text column and a trailing icon. Whether caption2 is present
 * decides both how many text lines the column shows and where both icons sit. Clicks hand back the
 * same item, and position is passed on as the cell's index.
 */
package com.albevo.core.ui_kit.cells.set_12

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.getTypography
import app.ui.dimens.Dimens
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import tokens.ChipColorTokens
import tokens.ThemeDimens

/**
 * As a RowScope extension it can use weight, so the column takes the width that the start and end
 * slots leave.
 */
@Composable
private fun RowScope.CenterContent(item: Set12Item) {

    Column(
        modifier = Modifier.weight(1f), verticalArrangement = Arrangement
            .spacedBy(
                dimensionResource(ThemeDimens.textSpacing)
            ), horizontalAlignment = Alignment.Start
    ) {
        // Only the title is capped at one line with an ellipsis, so long captions can wrap.
        Text(
            text = item.title.resolveString(),
            style = getTypography().title.medium,
            color = colorResource(ChipColorTokens.textPrimary),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        Text(
            text = item.caption.resolveString(),
            style = getTypography().caption.regular,
            color = colorResource(ChipColorTokens.textSecondary)
        )
        // A third line is emitted only for a non-null caption2.
        item.caption2?.let {
            Text(
                text = it.resolveString(),
                style = getTypography().caption.regular,
                color = colorResource(ChipColorTokens.textSecondary)
            )
        }
    }
}

/**
 * The flag is remembered with caption2 as its key, so it is recomputed only when caption2 changes.
 */
@Composable
fun Set12Component(item: Set12Item, position: Int, onClick: (Set12Item) -> Unit, modifier: Modifier = Modifier) {
    // Icons are centered for a single caption and pinned to the top when a second caption is shown
    val isCaption2Null = remember(item.caption2) { item.caption2 == null }
    // For example, a null caption2 gives Center with 0.dp top padding, and any caption2 gives
    // TopStart with 3.dp.
    val contentAlignment = if (isCaption2Null) Alignment.Center else Alignment.TopStart
    val topPadding = if (isCaption2Null) 0.dp else 3.dp

    // Qualifying the receiver as this@BaseCellContent runs CenterContent in the RowScope it needs
    // for weight.
    BaseCellContent(
        modifier = modifier,
        index = position,
        showTopDivider = item.showTopDivider,
        minHeight = Dimens.toolbarHeight,
        horizontalSpacing = dimensionResource(ThemeDimens.cellContentSpacing),
        centerContent = {
            this@BaseCellContent.CenterContent(item)
        },
        endContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.sizeSmall)
                    .padding(
                        top = topPadding
                    ),
                contentAlignment = contentAlignment
            ) {
                // Padding comes after height in the modifier chain, so the top offset is taken
                // from inside the fixed-height box instead of adding to it. A null endIconTint
                // becomes Color.Unspecified, so the drawable keeps its own colors.
                Icon(
                    modifier = Modifier
                        .size(Dimens.sizeSmall),
                    tint = item.endIconTint?.let { colorResource(it) } ?: Color.Unspecified,
                    painter = painterResource(item.endIconRes),
                    contentDescription = null
                )
            }
        },
        startContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(Dimens.paddingBottom)
                    .padding(
                        top = topPadding
                    ),
                contentAlignment = contentAlignment
            ) {
                // This mirrors the end icon, but Dimens.paddingBottom sets both the box height and
                // the icon size. A null contentDescription leaves the icon unannounced by
                // accessibility services.
                Icon(
                    modifier = Modifier
                        .size(Dimens.paddingBottom),
                    tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified,
                    painter = painterResource(item.iconRes),
                    contentDescription = null
                )
            }
        },
        onClick = {
            onClick(item)
        }
    )
}
