/*
 * Draws a settings row with an optional leading icon, a title and subtitle column, and a trailing
 * switch, passed into BaseCellContent's start, center and end slots. Only the switch calls onClick
 * with the item, because the cell gets an empty click handler. The item's isCentered flag picks
 * one alignment for both the icon box and the switch box. CenterContent runs in RowScope so it can
 * take the row's leftover width by weight.
 */
package com.albevo.core.ui_kit.cells.set_9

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
import com.albevo.core.ui_kit.switcher.SwitchComponent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.appTypography
import dimens.CellDimens
import tokens.AlertTokens
import tokens.DimenResIds

@Composable
fun Set9Component(item: Set9Item, index: Int, onClick: (Set9Item) -> Unit, modifier: Modifier = Modifier) {
    // Leading icon gets a small top offset unless the item is centered
    val isIconOfsetFromTop = (if (item.isCentered) 0 else 3).dp
    // Centered items use Center for both boxes; otherwise CenterStart is used, and the icon also
    // keeps its 3dp top padding.
    val alignment = if (item.isCentered) Alignment.Center else Alignment.CenterStart
    // Index and the item's divider flag go straight through to the base cell, which draws the
    // shared frame and height.
    BaseCellContent(index, modifier = modifier, onClick = {}, showTopDivider = item.showDivider, centerContent = {
        CenterContent(item)
    }, endContent = {
        Box(
            modifier = Modifier
                .fillMaxHeight(),
            contentAlignment = alignment
        ) { SwitchComponent(item.checkableState) { onClick(item) } }
    }, startContent = {
        item.iconRes?.let { iconRes ->
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(CellDimens.iconSize)
                    .padding(
                        top = isIconOfsetFromTop
                    ),
                contentAlignment = alignment
            ) {
                // With a null content description, accessibility services skip the icon; with no
                // tint resource, Color.Unspecified leaves the painter's own colors.
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(CellDimens.iconSize),
                    tint = item.tint?.let {
                        colorResource(it)
                    } ?: Color.Unspecified
                )
            }
        }
    }, elevation = CellDimens.elevation, backgroundColor = Color.Unspecified, minHeight = dimensionResource(DimenResIds.cellHeight)
    )
}

@Composable
private fun RowScope.CenterContent(item: Set9Item) {
    // weight(1f) fills the space between the icon and switch slots, so a long title ellipsizes
    // instead of pushing the switch out.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.contentSpacing)),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = item.title.resolveString(),
            color = colorResource(AlertTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = appTypography().body.medium
        )
        // No maxLines is set here, so the subtitle can wrap onto several lines and make the row
        // taller than its minimum height.
        Text(
            text = item.subtitle.resolveString(),
            color = colorResource(AlertTokens.textSecondary),
            style = appTypography().caption.regular,
        )
    }
}

/**
 * Wraps the cell in AppTheme so theme colors and typography resolve, and uses index 0 with a no-op
 * click.
 */
@Composable
private fun Preview_Set_2_Component(
    item: Set9Item
) {
    AppTheme {
        Set9Component(item = item, index = 0, onClick = { })
    }
}
