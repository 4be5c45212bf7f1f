/*
 * Draws a Set24 cell. Set24Component passes padding, spacing, the divider flag and a transparent
 * background to BaseCellContent, and it supplies CenterContent as the middle slot. CenterContent
 * stacks the title and caption in a column with theme text spacing between them, and it leaves out
 * whichever one is null.
 */
package com.albevo.core.ui_kit.cells.set_24

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme.getTypography
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.uicompose.extensions.resolveString
import tokens.ChipColorTokens
import tokens.ThemeDimens
import vectorres.resolveColor
import vectorres.resolveDimen

@Composable
public fun Set24Component(
    item: Set24Item,
    index: Int,
    onClick: (Set24Item) -> Unit,
    modifier: Modifier = Modifier
) {
    BaseCellContent(
        index = index,
        onClick = { onClick(item) },
        verticalPadding = resolveDimen(ThemeDimens.verticalPadding),
        showTopDivider = item.showTopDivider,
        modifier = modifier,
        centerContent = { CenterContent(item) },
        backgroundColor = Color.Transparent,
        horizontalSpacing = resolveDimen(ThemeDimens.cellHorizontalSpacing)
    )
}

@Composable
private fun RowScope.CenterContent(item: Set24Item) {
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(resolveDimen(ThemeDimens.textSpacing))
    ) {
        // Display title text if available
        item.title?.let {
            // The title stays on one line and ends with an ellipsis when it is too long.
            Text(
                text = it.resolveString(),
                style = getTypography().headline().bold(),
                color = resolveColor(ChipColorTokens.titleText),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
        // Display caption text if available
        item.caption?.let {
            // The caption has no line limit, so long text wraps and can make the cell taller.
            Text(
                text = it.resolveString(),
                style = getTypography().body().regular(),
                color = resolveColor(ChipColorTokens.captionText)
            )
        }
    }
}
