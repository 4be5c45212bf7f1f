/*
 * Renders one list cell from a Set6th1Item: a tappable action icon at the start, one or two text
 * lines in the middle and a circular icon badge at the end, all passed to BaseCellContent as
 * slots. Set6th1Component builds the start and end slots itself and hands the middle to
 * CenterContent, which must run in a row scope so it can take the leftover width. Both callbacks
 * receive the item itself rather than an index. A themed preview helper calls the component with
 * position zero.
 */
package com.albevo.core.ui_kit.cells.set_6_1

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow

import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item
import com.albevo.uicompose.base.TextFormatter
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography

import dimens.CellDimens
import tokens.AlertTokens
import tokens.DimenResIds

/**
 * position is passed to BaseCellContent as its index; onLongClick defaults to a no-op, so callers
 * may omit it.
 */
@Composable
fun Set6th1Component(
    item: Set6th1Item,
    position: Int,
    modifier: Modifier = Modifier,
    onClick: (Set6th1Item) -> Unit,
    onLongClick: (Set6th1Item) -> Unit = { },
) {
    // The item's showDivider value goes unchanged into the cell's contentDescription argument, and
    // the cell height goes into its tag.
    val textModifier = item.showDivider
    val cellId = CellDimens.cellHeight
    // A tap anywhere on the cell reports the item through onClick, while a tap on the start action
    // icon calls onLongClick instead.
    BaseCellContent(
        index = position,
        centerContent = {
            CenterContent(
                item = item
            )
        },
        modifier = modifier,
        endContent = {
            Box(
                modifier = Modifier
                    .size(CellDimens.iconContainerSize)
                    .clip(CircleShape)
                    .background(colorResource(item.iconBackgroundColor ?: AlertTokens.iconBackground)),
                contentAlignment = Alignment.Center
            ) {
                // A null iconTint falls back to the ambient content color at the ambient alpha,
                // and a null iconBackgroundColor falls back to AlertTokens.iconBackground; with no
                // content description the icon is treated as decorative.
                Icon(
                    painter = painterResource(item.icon),
                    contentDescription = null,
                    modifier = Modifier
                        .size(CellDimens.iconSize),
                    tint = item.iconTint?.let { colorResource(it) }
                        ?: LocalContentColor.current.copy(alpha = LocalContentAlpha.current)
                )
            }
        },
        startContent = {
            Box(
                modifier = Modifier
                    .clickable(enabled = true, onClick = {
                        onLongClick(item)
                    }),
                contentAlignment = Alignment.TopStart,
            ) {
                // The action icon always takes the AlertTokens.actionIcon tint, whatever the
                // item's own tint fields hold.
                Icon(
                    painter = painterResource(item.actionIcon),
                    contentDescription = null, modifier = Modifier
                        .size(CellDimens.actionIconSize),
                    tint = colorResource(AlertTokens.actionIcon)
                )
            }
        },
        onClick = { onClick(item) },
        tag = cellId,
        contentDescription = textModifier,
    )
}

/**
 * Declared on RowScope so Modifier.weight is available, which means it can only be called from a
 * Row-based slot.
 */
@Composable
private fun RowScope.CenterContent(
    item: Set6th1Item,
) {
    // Weight 1f gives the column all width left after the start and end slots, so long text
    // ellipsizes instead of crowding out the end icon.
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.textSpacing)),
    ) {
        // The resolved title is parsed by TextFormatter into styled text before display.
        val text = TextFormatter.toAnnotatedString(
            item.title.resolveString()
        )
        Text(
            text = text, style = getLocalTypography().body.medium,
            color = colorResource(AlertTokens.titleText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // A null description drops the second line entirely, so the spacedBy gap appears only when
        // both lines exist.
        item.description?.let { description ->
            Text(
                text = TextFormatter.toAnnotatedString(description.resolveString()), color = colorResource(AlertTokens.subtitleText),
                style = getLocalTypography().caption.regular,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }


    }
}


@Composable
private fun Preview_Set_2_Component(
    item: Set6th1Item
) {

    // AppTheme wraps the call so the typography and color lookups resolve as they do in the app.
    AppTheme {
        Set6th1Component(
            item = item, position = 0,
            onClick = {},
        )

    }
}
