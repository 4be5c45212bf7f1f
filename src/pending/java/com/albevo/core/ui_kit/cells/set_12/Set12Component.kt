/*
 * Renders a clickable list cell on BaseCellContent: a leading icon, a text column with title,
 * subtitle and an optional caption, and a trailing icon. Set12Component checks whether the caption
 * is null to choose how both icons are aligned and offset. It then passes three slot lambdas, and
 * a click handler that hands back the item, to BaseCellContent. CenterContent fills the middle
 * slot, and the preview wraps the cell in AppTheme with index 0 and a no-op click.
 */
package com.albevo.core.ui_kit.cells.set_12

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
import androidx.compose.runtime.remember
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
import dimens.Spacing
import tokens.AlertTokens
import tokens.DimenResIds

@Composable
fun Set12Component(
    item: Set12Item,
    index: Int,
    onClick: (Set12Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on item.caption, the flag is recomputed only when the caption changes; with no caption
    // the cell has two text lines, so the icons are centred vertically instead of top-pinned.
    val hasNoCaption = remember(item.caption) {
        item.caption == null
    }
    // Icons are centred when there is no caption, otherwise pinned to the top
    val alignment = if (hasNoCaption) Alignment.Center else Alignment.TopCenter
    // With a caption the icons sit at the top, and 3.dp of top padding lowers them slightly; when
    // centred the offset stays 0.dp so centring is not shifted.
    val iconSpace = if (hasNoCaption) 0.dp else 3.dp
    BaseCellContent(
        index = index,
        modifier = modifier,
        enabled = item.isEnabled,
        horizontalPadding = Spacing.cellPadding,
        cornerRadius = dimensionResource(DimenResIds.CELL_CORNER_RADIUS),
        centerContent = {
            CenterContent(item)
        },
        startContent = {
            Box(
                modifier = Modifier.fillMaxHeight().width(Spacing.leadingIconSize).padding(top = iconSpace),
                contentAlignment = alignment
            ) {
                // The box is exactly as wide as the icon, so only the vertical alignment matters;
                // a null tint becomes Color.Unspecified, which draws the painter's own colours.
                Icon(
                    painter = painterResource(item.leadingIcon),
                    contentDescription = null,
                    modifier = Modifier.size(Spacing.leadingIconSize),
                    tint = item.leadingIconTint?.let { colorResource(it) } ?: Color.Unspecified
                )
            }
        },
        endContent = {
            Box(
                modifier = Modifier.fillMaxHeight().width(Spacing.trailingIconSize).padding(top = iconSpace),
                contentAlignment = alignment
            ) {
                // Mirrors the leading icon with the trailing size and tint fields, sharing the
                // same alignment and offset so both icons line up.
                Icon(
                    painter = painterResource(item.trailingIcon),
                    contentDescription = null,
                    modifier = Modifier.size(Spacing.trailingIconSize),
                    tint = item.trailingIconTint?.let { colorResource(it) } ?: Color.Unspecified
                )
            }
        },
        onClick = { onClick(item) },
    )
}

@Preview(showBackground = false)
@Composable
private fun Preview_Set_2_Component(
    item: Set12Item
) {
    AppTheme {
        Set12Component(
            item = item,
            onClick = {},
            index = 0,
        )
    }
}

@Composable
private fun RowScope.CenterContent(item: Set12Item) {
    // weight(1f) gives the column all row width left after the fixed-width icon boxes, so long
    // text cannot push the trailing icon out.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenResIds.v2_x)),
        horizontalAlignment = Alignment.Start
    ) {
        // Only the title is limited to one line with an ellipsis; subtitle and caption have no
        // maxLines and may wrap.
        Text(
            text = item.title.resolveString(),
            style = getLocalTypography().label.bold_small,
            color = colorResource(AlertTokens.textPrimary),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Text(
            text = item.subtitle.resolveString(),
            style = getLocalTypography().paragraph.xxsmall,
            color = colorResource(AlertTokens.textSecondary)
        )
        // The caption is drawn only when non-null, matching hasNoCaption above; spacedBy puts gaps
        // only between children that are present.
        item.caption?.let { secondText ->
            Text(
                text = secondText.resolveString(),
                style = getLocalTypography().paragraph.xxsmall,
                color = colorResource(AlertTokens.textSecondary)
            )
        }
    }
}
