/*
 * Draws a clickable list cell for a Set18Item by filling the start, center and end slots of
 * BaseCellContent: an optional leading icon, a centered title with an optional description, and a
 * trailing icon. The item's isCompact flag picks the icon placement in both side slots. Compact
 * cells center the icon with no top padding, while other cells pin it to the top with a 3dp
 * offset. A click hands the whole item back to the caller, and a preview shows the cell inside
 * AppTheme.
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import resources.AlertTokens
import resources.DimenResIds
import tokens.SpacingTokens

/**
 * The index goes to BaseCellContent unchanged, and item.isEnabled is passed as enabled, so
 * interaction follows the item rather than the caller.
 */
@Composable
fun Set18Component(
    item: Set18Item,
    index: Int,
    onClick: (Set18Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shared token spacing is used as spaceBetweenContent, the gap BaseCellContent places
    // between the three slots.
    val cellSpacing = SpacingTokens.cellItemSpacing

    // The startContent lambda emits nothing when item.icon is null. The endContent lambda always
    // draws item.trailingIcon.
    BaseCellContent(
        index = index,
        centerContent = {
            CenterContent(
                item
            )
        },
        startContent = {
            item.icon?.let { icon ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(SpacingTokens.leadingIconSize)
                        .padding(top = when {
                            // A non-compact cell shifts the icon 3dp down from the slot's top
                            // edge, and a compact cell uses no offset. The alignment below follows
                            // the same flag, TopCenter versus Center.
                            item.isCompact -> 0.dp
                            else->3.dp
                        }),
                    contentAlignment = when {
                        item.isCompact -> Alignment.Center
                        else->Alignment.TopCenter
                    },
                ) {
                    // Without a tint resource, Color.Unspecified draws the painter in its own
                    // colors. The null contentDescription makes accessibility services treat the
                    // icon as decorative.
                    Icon(
                        painter = painterResource(icon),
                        tint = item.iconTintColorRes?.let { colorResource(it) }
                            ?:Color.Unspecified,
                        modifier = Modifier.size(SpacingTokens.leadingIconSize),
                        contentDescription = null
                    )
                }
            }
        },
        endContent = {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(SpacingTokens.trailingIconSize)
                    .padding(top = when {
                        // This mirrors the leading slot's compact rule, but sizes the box with
                        // trailingIconSize.
                        item.isCompact -> 0.dp
                        else->3.dp
                    }),
                contentAlignment = when {
                    item.isCompact -> Alignment.Center
                    else->Alignment.TopCenter
                },
            ) {
                // This has the same tint fallback as the leading icon, using
                // trailingIconTintColorRes.
                Icon(
                    painter = painterResource(item.trailingIcon),
                    tint = item.trailingIconTintColorRes?.let { colorResource(it) }
                        ?:Color.Unspecified,
                    modifier = Modifier.size(SpacingTokens.trailingIconSize),
                    contentDescription = null
                )
            }
        },
        onClick = { onClick(item) },
        modifier = modifier,
        horizontalPadding = dimensionResource(DimenResIds.cellHorizontalPadding),
        spaceBetweenContent = cellSpacing,
        enabled = item.isEnabled,
    )
}

/**
 * As a RowScope extension, it can apply weight(1f) so the text column takes all the width left
 * between the two icon slots.
 */
@Composable
private fun RowScope.CenterContent(
    item: Set18Item,
) {
    Column(
        modifier = Modifier
            .weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.cellTextSpacing)),
        ) {

        // The title is capped at one line and ellipsized when it overflows.
        Text(
            item.title.resolveString(),
            color = colorResource(AlertTokens.cellTitleTextColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = getLocalTypography().displayTitle.medium
        )

        // The description sets no maxLines or overflow, so it wraps to as many lines as needed and
        // makes the cell taller.
        if (item.description!==null) {
            Text(
                item.description.resolveString(),
                color = colorResource(AlertTokens.cellDescriptionTextColor),
                style = getLocalTypography().interactive.small
            )
        }

    }
}

/**
 * The preview renders at 400dp width inside AppTheme, with index 0 and a click handler that does
 * nothing.
 */
@Preview(widthDp = 400)
@Composable
private fun Preview_set_18_Component(
    item: Set18Item
) {
    AppTheme {
        Set18Component(
            item,
            0,
            {},
        )
    }
}
