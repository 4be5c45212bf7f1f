/*
 * Renders a Set8Item as a switch row built on BaseCellContent. An icon leads, CenterContent stacks
 * the title over an optional caption in the middle, and a SwitchComponent bound to the item's
 * checkableState sits at the end. Only the switch is interactive: toggling it calls onClick with
 * the item, while the row's own click handler does nothing. The background is left unspecified,
 * and the gap between slots comes from a theme dimension.
 */
package com.albevo.core.ui_kit.cells.set_8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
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
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import app.ui.dimens.Dimens
import com.albevo.core.ui_kit.switcher.SwitchComponent
import theme.appTypography
import tokens.ChipColorTokens
import tokens.ThemeDimens

/**
 * RowScope is needed so the Column can take weight 1f and claim the width between icon and switch;
 * title and caption are centered horizontally and spaced by the theme row spacing.
 */
@Composable
private fun RowScope.CenterContent(item: Set8Item) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(ThemeDimens.rowSpacing)),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = item.title.resolveString(),
            color = colorResource(ChipColorTokens.primaryText),
            style = appTypography().body.semiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // Without a caption the column holds only the title, so the row shows a single line of
        // text.
        item.caption?.let { caption ->
            Text(
                text = caption.resolveString(),
                color = colorResource(ChipColorTokens.secondaryText),
                style = appTypography().caption.small,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

@Composable
fun Set8Cell(
    item: Set8Item,
    index: Int,
    onClick: (Set8Item) -> Unit,
    modifier: Modifier = Modifier
) {
    BaseCellContent(
        index = index,
        centerContent = { CenterContent(item) },
        modifier = modifier,
        minHeight = Dimens.toolbarHeight,
        showTopDivider = item.showTopDivider,
        startContent = {
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = null,
                modifier = Modifier.size(Dimens.sizeSmall),
                tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified
            )
        },
        backgroundColor = Color.Unspecified,
        horizontalSpacing = dimensionResource(ThemeDimens.iconGap),
        endContent = {
            // The switch reports the item; its new checked value is not passed on
            SwitchComponent(
                state = item.checkableState,
                onCheckedChange = { onClick(item) }
            )
        },
        // The row itself does nothing on click
        onClick = {}
    )
}
