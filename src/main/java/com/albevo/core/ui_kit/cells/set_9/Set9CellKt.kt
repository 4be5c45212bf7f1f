/*
 * Draws a Set9Item as a selectable row through BaseCellContent, with an optional icon at the
 * start, the title and caption in the middle and a radio control at the end. Selection works only
 * through the radio: its change callback passes the whole item to onClick, and the row's own click
 * handler does nothing. The isIconCentered flag sets the vertical alignment of both the icon box
 * and the radio box, and it also sets the icon's top padding.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ui.radio.RadioComponent
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import resources.Colors
import app.ui.dimens.Dimens
import sizes.CellSizes
import theme.typography

@Composable
fun Set9Component(item: Set9Item, index: Int, onClick: (item: Set9Item) -> Unit, modifier: Modifier = Modifier) {
    // Both this padding and the alignment below come from the same flag, so for isIconCentered =
    // false the icon is placed TopCenter with a 3.dp top inset and the radio is placed TopCenter
    // with no inset.
    val iconTopPadding = (if (item.isIconCentered) 0 else 3).dp
    val alignment = if (item.isIconCentered) Alignment.Center else Alignment.TopCenter
    // When iconRes is null, startContent draws nothing, and the row holds only the text and the
    // radio.
    BaseCellContent(
        index = index,
        centerContent = { CenterContent(item) },
        modifier = modifier,
        startContent = {
            item.iconRes?.let { iconRes ->
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(CellSizes.iconSize)
                        .padding(top = iconTopPadding),
                    contentAlignment = alignment
                ) {
                    // When iconTint is null the tint is Color.Unspecified, so the painter's own
                    // colours are drawn without a tint.
                    Icon(
                        painter = painterResource(iconRes),
                        contentDescription = null,
                        modifier = Modifier.size(CellSizes.iconSize),
                        tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified
                    )
                }
            }
        },
        endContent = {
            Box(
                modifier = Modifier.fillMaxHeight(),
                contentAlignment = alignment
            ) {
                // The lambda is remembered with onClick and item as keys, so it is rebuilt only
                // when one of them changes. The Boolean from the radio is ignored, so each change
                // reports the item and not the new checked value.
                RadioComponent(
                    state = item.checkableState,
                    onCheckedChange = remember(onClick, item) { { _: Boolean -> onClick(item) } }
                )
            }
        },
        // Clicking the row does nothing; onClick is invoked from the checkable control.
        onClick = remember { {} },
        horizontalPadding = CellSizes.contentPadding,
        showTopDivider = item.showTopDivider,
        backgroundColor = Color.Unspecified,
        minHeight = Dimens.cellMinHeight
    )
}

/**
 * This is a RowScope extension so that weight(1f) can give the text column the width left over
 * between the start and end content.
 */
@Composable
private fun RowScope.CenterContent(item: Set9Item) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.textSpacing)
    ) {
        // The title is cut to one line with an ellipsis.
        Text(
            text = item.title.resolveString(),
            color = colorResource(Colors.titleText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.title.medium
        )
        // The caption has no maxLines limit, so a long caption wraps and makes the cell taller
        // than minHeight.
        Text(
            text = item.caption.resolveString(),
            color = colorResource(Colors.captionText),
            style = typography.caption.regular
        )
    }
}
