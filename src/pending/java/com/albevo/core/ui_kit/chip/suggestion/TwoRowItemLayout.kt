/*
 * Lays out composable children in at most two left-to-right rows, moving to the second row when
 * the next child plus horizontal spacing would pass the maximum width. A measuring pass walks the
 * children once to work out the total height. The placement pass then walks them again, using its
 * own per-row width and height arrays to position each child. Children that would need a third row
 * are not placed. Four previews show it with chips inside fixed-size boxes.
 */
package com.albevo.core.ui_kit.chip.suggestion

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.calleria.utils.orZero
import com.albevo.uicompose.theme.AppTheme

/**
 * The reported width is always constraints.maxWidth, and both spacing values are rounded to whole
 * pixels once per measure.
 */
@Composable
fun TwoRowChipLayout(
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = 8.dp,
    verticalSpacing: Dp = 8.dp,
    content: @Composable () -> Unit
) {
    Layout(
        modifier = modifier,
        content = content
    ) { measureAbles, constraints ->
        // Measuring children
        val placeables = measureAbles.map {
            // Every child is measured against the parent's own constraints, so a single child may
            // be as wide as the whole layout.
            it.measure(constraints)
        }
        val firstRow = placeables
        val hSpace = horizontalSpacing.roundToPx()
        val vSpace = verticalSpacing.roundToPx()
        // One slot per row.
        var columns = IntArray(2)
        // These two arrays hold the placement pass's running x offset and y position for row 0 and
        // row 1, both starting at zero.
        val firstRowWidths = Array(2) { 0 }
        val firstRowHeights = Array(2) { 0 }
        var rowIndex = 0
        var layoutHeight = 0
        var size = 0
        firstRow.forEach { item ->
            // Items past the second row are not measured.
            if (rowIndex >= 2) return@forEach
            // Example with maxWidth 300, hSpace 8 and three 100 px chips: the running widths are
            // 108 and 216, then 216 + 108 = 324 exceeds 300, so the third chip starts row 1.
            val imageWidth = item.width + hSpace
            // Each item counts its own trailing spacing once, as the placement pass does.
            if (columns[rowIndex] + imageWidth >
                constraints.maxWidth
            ) {
                // Only two rows are laid out; further overflowing items are skipped
                if (++rowIndex >= 2) {
                    return@forEach
                } else {
                    // The added height is the height of the child that starts row 1 plus vertical
                    // spacing; with 32 px chips and vSpace 8 that is 40.
                    layoutHeight += item.height + vSpace
                    // Replacing the array clears both slots, so row 1 counts from zero.
                    columns = IntArray(2)
                }
            }
            // The addition is capped at the space left, so a row's running width never goes above
            // maxWidth, even for a child wider than the layout.
            columns[rowIndex] = columns[rowIndex] + minOf(
                imageWidth,
                constraints.maxWidth - columns[rowIndex]
            )
            size = maxOf(size, columns[rowIndex])
        }
        // The total height is the row-1 offset plus the height of the last child in the list, even
        // when that child falls past the second row; in the example that is 40 + 32 = 72.
        // lastOrNull avoids an exception when there are no children.
        val lastItemHeight = firstRow.lastOrNull()?.height.orZero()
        val coerceHeight = layoutHeight + lastItemHeight
        var placingRow = 0
        layout(constraints.maxWidth, coerceHeight) {
            firstRow.forEach { placeable ->
                val idxOfPlaceable = firstRow.indexOf(placeable)
                val rowWidth = firstRowWidths[placingRow]
                val rowHeight = firstRowHeights[placingRow]
                // This placement pass repeats the measuring pass's wrap test.
                if (rowWidth + placeable.width + hSpace > constraints.maxWidth) {
                    // Once a wrap would need a third row, return@layout ends the whole placement
                    // block, so neither this child nor any later one is placed.
                    if (placingRow + 1 >= 2) {
                        return@layout
                    }
                    // When the very first child overflows, it stays on row 0 at x = 0 instead of
                    // moving down.
                    if (idxOfPlaceable == 0) {
                        placeable.placeRelative(x = 0, y = rowHeight)
                        firstRowWidths[placingRow] += placeable.width + hSpace
                        firstRowHeights[placingRow] = maxOf(
                            firstRowHeights[placingRow],
                            placeable.height
                        ) + vSpace


                    } else {
                        // Row 1's y is set to the wrapping child's height plus vSpace and is
                        // reused by later children on that row; in the example the third chip
                        // lands at (0, 40).
                        placingRow++
                        firstRowHeights[placingRow] = maxOf(
                            firstRowHeights[placingRow],
                            placeable.height
                        ) + vSpace

                        placeable.placeRelative(x = 0, y = firstRowHeights[placingRow])
                        firstRowWidths[placingRow] += placeable.width + hSpace
                    }
                } else {
                    // A child that fits goes right after the previous one, at the row's stored x
                    // and y; the fourth example chip would sit at (108, 40).
                    placeable.placeRelative(x = rowWidth, y = rowHeight)
                    firstRowWidths[placingRow] += placeable.width + hSpace
                }
            }
        }
    }
}

/**
 * Shows four chips in a 393 by 40 dp red box.
 */
@Preview(showBackground = true, name = "[TwoRowChipLayout]pillSmall",)
@Composable
fun Preview_TwoRowChipLayout_PillSmall() {
    AppTheme {
        Box(
            modifier = Modifier
                .width(393.dp)
                .height(40.dp)
                .background(Color.Red),
        ) {
            TwoRowChipLayout(

            ) {
                AppChip(text = "Chip 3")
                AppChip(text = "Chip 1")
                AppChip(text = "Chip 2")
                AppChip(text = "Chip 3")

            }
        }

    }
}
/**
 * Shows six chips in a 393 by 70 dp box, where wrapping to row 1 can be seen.
 */
@Preview(showBackground = true, name = "[TwoRowChipLayout]pillSmall",)
@Composable
fun Preview_TwoRowChipLayout_test2() {
    AppTheme {
        Box(
            modifier = Modifier
                .width(393.dp)
                .height(70.dp)
                .background(Color.Red),
        ) {
            TwoRowChipLayout(

            ) {
                AppChip( text = "Chip 1")
                AppChip( text = "Chip 2")
                AppChip(text = "item 3")
                AppChip(text = "Chip 4")
                AppChip(text = "Chip 5")
                AppChip(text = "Chip 6")

            }
        }

    }
}
/**
 * Shows the same six chips at 400 dp width on blue; the zero horizontal padding leaves that width
 * unchanged.
 */
@Preview(showBackground = true, name = "[TwoRowChipLayout]pillSmall",)
@Composable
fun Preview_TwoRowChipLayout_test3() {
    AppTheme {
        Box(
            modifier = Modifier
                .width(400.dp)
                .height(70.dp)
                .padding(horizontal = 0.dp)
                .background(Color.Blue),
        ) {
            TwoRowChipLayout(
            ) {
                AppChip(text = "Chip 1")
                AppChip(text = "Chip 2")
                AppChip( text = "item 3")
                AppChip(text = "Chip 4")
                AppChip( text = "Chip 5")
                AppChip(text = "Chip 6")

            }
        }

    }
}
/**
 * Same as the previous preview, but the second chip has a longer label, which makes that chip
 * wider.
 */
@Preview(showBackground = true, name = "[TwoRowChipLayout]pillSmall",)
@Composable
fun Preview_TwoRowChipLayout_test4() {
    AppTheme {
        Box(
            modifier = Modifier
                .width(400.dp)
                .height(70.dp)
                .padding(horizontal = 0.dp)
                .background(Color.Red),
        ) {
            TwoRowChipLayout(
            ) {
                AppChip(text = "Chip 1")
                AppChip(text = "Chip 2 item 2")
                AppChip( text = "item 3")
                AppChip(text = "Chip 4")
                AppChip( text = "Chip 5")
                AppChip(text = "Chip 6")

            }
        }

    }
}
