/*
 * Draws one checkable list cell with a title and optional caption in the centre and a checkbox at
 * the end, leaving layout, divider and clicks to BaseCellContent. A tap on the row and a change of
 * the checkbox both call the same onClick with the item. The caller therefore owns the toggle and
 * must supply a new Set11Item with the updated checkableState.
 */
package com.albevo.core.ui_kit.cells.set_11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.getTypography
import app.ui.dimens.Dimens
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.checkbox.Checkbox
import com.albevo.uicompose.extensions.resolveString
import tokens.ChipColorTokens
import tokens.ThemeDimens
import vectorres.ColorResolver
import vectorres.DimenResolver

// -------------------------------------------------------------
// Content
// -------------------------------------------------------------
@Composable
private fun RowScope.CenterContent(item: Set11Item) {
    // Being a RowScope extension, weight(1f) lets the centre block take all the width left between
    // the cell's start and end content.
    Row(
        modifier = Modifier
            .weight(1f),
        horizontalArrangement = Arrangement.spacedBy(DimenResolver.resolve(ThemeDimens.textSpacing)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The unweighted caption is measured first at its natural width, so the title gets only
        // what remains and is the one that ellipsizes on a long line.
        Text(
            modifier = Modifier.weight(1F),
            text = item.title.resolveString(),
            style = getTypography().body.medium,
            color = ColorResolver.resolve(ChipColorTokens.primaryText),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // With a null caption no second Text is emitted, so no textSpacing gap is added either.
        item.caption?.let {
            Text(
                text = it.resolveString(),
                style = getTypography().caption.medium,
                color = ColorResolver.resolve(ChipColorTokens.secondaryText),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

// -------------------------------------------------------------
// Cell
// -------------------------------------------------------------
@Composable
fun Set11Component(
    item: Set11Item,
    index: Int,
    onClick: (Set11Item) -> Unit,
    modifier: Modifier = Modifier
) {
    // The new checked value from the checkbox is ignored, so the state shown changes only when the
    // caller passes an updated item back in.
    BaseCellContent(
        index = index,
        showTopDivider = item.showTopDivider,
        minHeight = Dimens.toolbarHeight,
        backgroundColor = Color.Transparent,
        onClick = { onClick(item) },
        endContent = {
            Checkbox(
                state = item.checkableState,
                onCheckedChange = {
                    onClick(item)
                }
            )
        },
        centerContent = { CenterContent(item) },
        modifier = modifier
    )
}
