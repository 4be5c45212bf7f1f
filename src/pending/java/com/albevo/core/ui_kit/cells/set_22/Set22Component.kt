/*
 * Draws a list cell from a Set22Item: a text column (title, optional description, optional
 * subtitle) and an optional tinted icon, both passed as slot lambdas to BaseCellContent. The
 * description's text layout reports its line count back into the singleLine state held by
 * Set22Component. That state then chooses the icon's alignment and top offset on the next
 * recomposition, so the first frame uses the seed value and may shift once the description is
 * measured. A click on the cell passes the whole item to onClick.
 */
package com.albevo.core.ui_kit.cells.set_22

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import com.albevo.uicompose.theme.AppTheme
import com.albevo.uicompose.theme.appTypography

import designsystem.Colors
import designsystem.Dimens
import sizes.CellSizes

/**
 * Shows the component inside AppTheme with no top padding and a click handler that does nothing.
 */
@Preview
@Composable
private fun Preview_Set_2_Component(
    item: Set22Item,
) {
    AppTheme {
        Set22Component(
            item = item,
            paddingTop = 0,
            onClick = {}
        )
    }
}

@Composable
fun Set22Component(
    item: Set22Item,
    paddingTop: Int,
    modifier: Modifier = Modifier,
    onClick: (Set22Item) -> Unit = {},
) {
    // Starts from whether a subtitle exists, so the first frame is laid out as single-line only
    // when no subtitle can add a second line. It is keyed on the subtitle, so a new item with a
    // different subtitle starts again from this seed.
    var singleLine by remember(item.subtitle) { mutableStateOf(item.subtitle == null) }
    // The icon is centred while the cell shows a single line, otherwise it sticks to the top
    val iconAlignment = if (singleLine) Alignment.Center else Alignment.TopCenter
    // A wrapping cell top-aligns the icon and pushes it down 3dp; a single-line cell centres the
    // icon and adds no offset.
    val heightNeeded = if (singleLine) 0.dp else 3.dp
    // onClick is wrapped so the caller gets back the item this cell was drawn from.
    BaseCellContent(
        paddingTop,
        {
            // Only the description reports its layout, so a subtitle always makes singleLine
            // false, and with no description the callback never runs and the seed stays. Example:
            // no subtitle and a description that wraps to 2 lines gives false, so the icon is
            // top-aligned with the 3dp offset.
            CenterContent(
                item = item,
                onTextLayout = {
                    singleLine = item.subtitle == null && it.lineCount == 1
                }
            )
        },
        modifier,
        {
            // With no icon this slot emits nothing.
            if (item.icon != null) {
                // Filling the cell height gives contentAlignment room to either centre or
                // top-align the icon.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(CellSizes.iconSize)
                        .padding(top = heightNeeded),
                    contentAlignment = iconAlignment,
                ) {
                    // A null iconTint falls back to light grey, and a null contentDescription
                    // keeps the icon out of accessibility announcements.
                    Icon(
                        painter = painterResource(item.icon),
                        contentDescription = null,
                        modifier = Modifier.size(CellSizes.iconSize),
                        tint = item.iconTint?.let { colorResource(it) } ?: Color.LightGray,
                    )
                }
            }
        },
        showTopDivider = item.showDivider,
        minHeight = CellSizes.minHeight,
        horizontalPadding = dimensionResource(Dimens.cellPadding),
        dividerColor = Color.LightGray,
        onClick = { onClick(item) },
    )
}

@Composable
private fun RowScope.CenterContent(
    item: Set22Item,
    onTextLayout: (TextLayoutResult) -> Unit,
) {
    // weight(1f) gives the column the row's remaining width beside the icon slot.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(Dimens.textSpacing)),
    ) {
        // The title is cut to one line with an ellipsis, so it never adds height to the cell.
        Text(
            text = item.title.resolveString(),
            style = appTypography().heading.medium,
            color = colorResource(Colors.primaryText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // The description has no line limit, so it can wrap, and its line count is what updates
        // singleLine.
        item.description?.let {
            Text(
                text = it.resolveString(),
                style = appTypography().body.small,
                color = colorResource(Colors.secondaryText),
                onTextLayout = onTextLayout,
            )
        }
        // The subtitle does not report its layout; its presence alone already marks the cell as
        // multi-line.
        item.subtitle?.let {
            Text(
                text = it.resolveString(),
                style = appTypography().body.small,
                color = colorResource(Colors.secondaryText),
            )
        }
    }
}
