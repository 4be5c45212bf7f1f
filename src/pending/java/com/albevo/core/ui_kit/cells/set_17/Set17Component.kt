/*
 * Renders a clickable list cell by filling the slots of BaseCellContent with a tinted leading
 * icon, a one-line title and a trailing group made of an optional label and an icon.
 * Set17Component reads all of this from one Set17Item and passes that same item back through
 * onClick. EndContent puts the label before the end icon in a row, and LabelContent draws the
 * label as a rounded pill whose background color animates when the badge color changes. Sizes,
 * spacing and colors come from token and resource lookups, not literals.
 */
package com.albevo.core.ui_kit.cells.set_17

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.getLocalTypography
import resources.ColorResources
import resources.DimenResources
import resources.DrawableResources
import sizing.SizeTokens
import tokens.AlertTokens
import tokens.DimenResIds

/**
 * Cell with a leading icon, a single-line title, an optional label and a trailing icon.
 */
@Composable
fun Set17Component(
    item: Set17Item,
    cellId: Int,
    onClick: (Set17Item) -> Unit,
    modifier: Modifier = Modifier
) {
    BaseCellContent(
        index = cellId,
        modifier = modifier,
        leadingSlot = {
            Icon(
                painter = DrawableResources.drawableResource(item.leadingIcon),
                contentDescription = null,
                modifier = Modifier.size(SizeTokens.leadingIconSize()),
                tint = item.leadingTint?.let {
                    // A null leadingTint becomes Color.Unspecified, so Icon draws the painter with
                    // its own colors and no tint.
                    ColorResources.colorResource(it)
                } ?: Color.Unspecified
            )
        },
        endContent = {
            EndContent(
                badge = item.badge,
                endIcon = item.endIcon,
                endTint = item.endTint
            )
        },
        centerContent = {
            CenterContent(item.title.resolveString())
        },
        onClick = { onClick(item) },
        minHeight = SizeTokens.minHeight(),
        enabled = item.enabled,
        elevation = DimenResources.dimenResource(DimenResIds.elevation)
    )
}

/**
 * This is a RowScope extension so the title can use Modifier.weight(1f). The weight gives the
 * title only the width left after the leading and end content, so a long title is cut with an
 * ellipsis and the end icon stays visible.
 */
@Composable
private fun RowScope.CenterContent(
    text: String
) {
    Text(
        text = text,
        style = getLocalTypography().titleStyle.asTextStyle(),
        color = ColorResources.colorResource(AlertTokens.TextColor),
        modifier = Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * EndContent is not a RowScope extension and builds its own Row, so the label and icon are laid
 * out as one unit inside the end slot.
 */
@Composable
private fun EndContent(
    badge: Set17Item.Set17CellBadge?,
    endIcon: Int,
    endTint: Int?
) {
    // The same horizontalPadding token sets the gap between label and icon and the label's inner
    // side padding.
    val spacing = DimenResources.dimenResource(DimenResIds.horizontalPadding)
    Row(
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // spacedBy adds space only between children, so without a badge the icon sits alone with
        // no leading gap.
        if (badge != null) {
            LabelContent(badge = badge)
        }
        Icon(
            painter = DrawableResources.drawableResource(endIcon),
            contentDescription = null,
            modifier = Modifier.size(SizeTokens.iconSize()),
            tint = endTint?.let {
                ColorResources.colorResource(it)
            } ?: Color.Unspecified
        )
    }
}

@Composable
private fun LabelContent(
    badge: Set17Item.Set17CellBadge
) {
    // Only the background color is animated. The text color below changes at once. The label
    // string names the animation for tooling.
    val labelBgColor by animateColorAsState(
        targetValue = ColorResources.colorResource(badge.backgroundColor),
        label = "set_17_Label_bg"
    )
    val labelText = badge.text.resolveString()
    val height = DimenResources.dimenResource(DimenResIds.labelHeight)
    val cornerRadius = DimenResources.dimenResource(DimenResIds.labelCornerRadius)
    val hPadding = DimenResources.dimenResource(DimenResIds.horizontalPadding)
    val labelSpacing = DimenResources.dimenResource(DimenResIds.labelSpacing)

    // The modifier order matters here. Clip comes before background so the fill follows the
    // rounded corners. Padding comes after background so the padded area is filled too. Vertical
    // padding is 0 because the fixed height and CenterVertically already center the text.
    Row(
        modifier = Modifier
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .background(labelBgColor)
            .padding(horizontal = hPadding, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(labelSpacing, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = labelText,
            style = getLocalTypography().caption.asTextStyle(),
            color = ColorResources.colorResource(badge.textColor),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Preview of [Set17Component] for the given item.
 */
@Preview(showBackground = true)
@Composable
private fun Preview_set_17_Component(item: Set17Item) {
    // Wraps the cell in AppTheme. A cellId of 0 and a no-op click are enough because the preview
    // is never interacted with.
    AppTheme {
        Set17Component(
            item = item,
            cellId = 0,
            onClick = {}
        )
    }
}
