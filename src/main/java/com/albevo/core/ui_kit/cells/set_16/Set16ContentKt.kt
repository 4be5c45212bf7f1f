/*
 * Builds a list cell from a Set16Item by handing BaseCellContent the position, a weighted
 * title-and-caption column, the modifier, a box holding the item's icon and a box holding an input
 * chip. The outer BoxWithConstraints exists so the chip box can be capped against the height the
 * cell is given. The cell's own onClick is empty, so only the chip reports taps back to the
 * caller.
 */
package com.albevo.core.ui_kit.cells.set_16

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.requiredSize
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
import com.albevo.core.ui_kit.cells.base.BaseCellContent
import com.albevo.core.ui_kit.chips.input.InputChip
import com.albevo.uicompose.extensions.resolveString
import designsystem.R
import app.ui.dimens.Dimens
import theme.typography

@Composable
private fun RowScope.CenterContent(
    item: Set16Item,
) {
    // weight(1f) gives this column whatever row width remains after the unweighted siblings are
    // measured, so long titles shrink here rather than pushing out the icon or chip.
    Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.text_spacing)),
        horizontalAlignment = Alignment.Start
    ) {

        // The title is held to one line and ellipsized.
        Text(
            text = item.title.resolveString(),
            color = colorResource(R.color.title_text),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typography.title.medium
        )


        // The caption has no maxLines, so it can wrap and make the cell taller than its minimum
        // height.
        Text(
            text = item.caption.resolveString(),
            color = colorResource(R.color.caption_text),
            style = typography.caption.regular
        )

    }

}

/**
 * onClick fires only from the chip; tapping the rest of the cell does nothing.
 */
@Composable
fun Set16Component(
    item: Set16Item,
    position: Int,
    onClick: (Set16Item) -> Unit,
    modifier: Modifier = Modifier,
) {
    // maxHeight from these constraints sets the chip cap: with 120.dp available, the chip box is
    // limited to about 39.6.dp.
    BoxWithConstraints {
        BaseCellContent(
            position,
            { CenterContent(item) },
            modifier,
            {
                // The box fills the cell's height but is held to the small icon width, so
                // iconAlignment decides where the icon sits within it.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(Dimens.sizeSmall), contentAlignment = item.iconAlignment
                ) {

                    // A null iconTint becomes Color.Unspecified, which draws the drawable in its
                    // own colors; the null contentDescription marks the icon as decorative.
                    Icon(
                        painter = painterResource(item.iconRes),
                        modifier = Modifier.size(Dimens.sizeSmall),
                        contentDescription = null,
                        tint = item.iconTint?.let { colorResource(it) } ?: Color.Unspecified
                    )
                }
            },
            {
                // The chip may take at most a third of the cell's available height.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .heightIn(max = this@BoxWithConstraints.maxHeight * 0.33f), contentAlignment = item.iconAlignment
                ) {

                    // The chip's click passes the whole Set16Item to onClick, not just the chip's
                    // own item.
                    InputChip(item.inputChipItem, onClick = { onClick(item) })
                }
            },
            onClick = {},
            minHeight = Dimens.cellMinHeight,
            showTopDivider = item.showTopDivider,
            backgroundColor = Color.Unspecified,
            verticalPadding = dimensionResource(R.dimen.cell_vertical_padding),
        )
    }
}
