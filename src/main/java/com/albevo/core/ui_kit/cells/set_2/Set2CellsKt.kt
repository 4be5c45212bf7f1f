/*
 * Renders one selectable list cell from a Set2Item through BaseCellContent, with the item's icon
 * at the start, its title on one line in the middle and a radio control at the end. Tapping the
 * cell and toggling the radio both call the same onClick with the item, so the caller handles
 * selection in one place. The item also supplies the divider flag and checked state, and index
 * passes through unchanged.
 */
package com.albevo.core.ui_kit.cells.set_2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import app.ui.dimens.Dimens
import ui.radio.RadioComponent
import theme.getTypography
import tokens.ChipColorTokens
import tokens.ThemeDimens

/**
 * This is a RowScope extension because weight(1f) needs a row. The weight makes the title fill the
 * space between icon and radio, so a long title is cut to one line with an ellipsis instead of
 * pushing the radio aside.
 */
@Composable
private fun RowScope.CenterContent(title: String) {
    Text(
        text = title,
        modifier = Modifier.weight(1f),
        color = colorResource(ChipColorTokens.textPrimary),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = getTypography().body.regular,
    )
}

@Composable
fun Set2Component(item: Set2Item, index: Int, onClick: (Set2Item) -> Unit, modifier: Modifier = Modifier) {
    // Background and icon tint are both Color.Unspecified, so no fill is set here and the icon
    // keeps its own colors.
    BaseCellContent(
        modifier = modifier,
        showTopDivider = item.showTopDivider,
        minHeight = Dimens.toolbarHeight,
        horizontalPadding = dimensionResource(ThemeDimens.cellHorizontalPadding),
        backgroundColor = Color.Unspecified,
        startContent = {
            Icon(
                painter = painterResource(item.iconRes), contentDescription = null, modifier = Modifier.size(Dimens.sizeSmall),
                tint = Color.Unspecified,
            )
        },
        onClick = {
            onClick(item)
        },
        endContent = { RadioComponent(item.checkableState, onCheckedChange = { onClick(item) }) },
        index = index,
        centerContent = {
            CenterContent(title = item.title.resolveString())
        },
    )
}
