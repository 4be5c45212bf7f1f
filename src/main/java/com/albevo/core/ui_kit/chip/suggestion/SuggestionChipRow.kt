/*
 * Lays out chips left to right in at most two rows of the incoming maximum width. FlowRow measures
 * every child with the parent constraints. It then walks the children once to total the layout
 * height, and walks them again inside layout to place them. Both passes must wrap on the same
 * condition.
 */
package com.albevo.core.ui_kit.chip.suggestion

import theme.AppTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Dp
import com.calleria.utils.intOrZero

@Composable
fun preview() {
    AppTheme(content = ChipSuggestionSingletons.wrappingChipsLambda)
}

@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier
    ) { measureAbles, constraints ->

        val placeAbles = measureAbles.map { it.measure(constraints) }

        val hSpacingPx = horizontalSpacing.roundToPx()
        val vSpacingPx = verticalSpacing.roundToPx()

        val maxRows = 2
        // One slot per row.
        var lineWidths = IntArray(maxRows)
        var totalHeight = 0
        var maxLineWidth = 0
        var line = 0

        placeAbles.forEach { placeable ->
            // Chips past the last row are not measured.
            if (line >= maxRows) return@forEach
            val itemWidth = placeable.width + hSpacingPx

            // The spacing is counted once, inside itemWidth, matching the placement check.
            if (lineWidths[line] + itemWidth > constraints.maxWidth) {
                if (++line >= maxRows) {
                    return@forEach
                }
                // The new row's height comes from the chip that opens it, not from the tallest
                // chip of the row it leaves.
                totalHeight += placeable.height + vSpacingPx
                lineWidths = IntArray(maxRows)
            }

            // The clamp keeps a row total at or below maxWidth. For example, with maxWidth 100, a
            // 130 px chip plus 8 px spacing that wraps onto an empty row records 100.
            lineWidths[line] += itemWidth.coerceAtMost(constraints.maxWidth - lineWidths[line])
            maxLineWidth = maxLineWidth.coerceAtLeast(lineWidths[line])
        }

        val lastHeight = placeAbles.lastOrNull()?.height.intOrZero()

        val rowWidths = arrayOf<Int>(0,0)
        val rowYs = arrayOf(0,0)

        var currentRow = 0

        layout(constraints.maxWidth, (totalHeight + lastHeight).coerceAtLeast(0)) {

            placeAbles.forEach { chip ->
                val indexOf = placeAbles.indexOf(chip)
                val xPositionPlacement = rowWidths[currentRow]
                val yPositionPlacement = rowYs[currentRow]

                // Example with maxWidth 100, spacing 8 and chips 40 px wide. The first chip goes
                // at x 0 and the second at x 48, since 48+48=96 fits. The third needs 96+48=144,
                // so it wraps to row 1 at x 0.
                if ((xPositionPlacement + chip.width + hSpacingPx) > constraints.maxWidth) {

                    // Nothing more is placed once a chip overflows the last row
                    if (currentRow >= maxRows - 1) {
                        return@layout
                    } else {
                        // A first chip that is too wide still goes on the top row at x 0. Its row
                        // y is then pushed below it, so the next chip starts past maxWidth and
                        // wraps to the second row.
                        if (indexOf == 0) {
                            chip.place(
                                x = 0,
                                y = yPositionPlacement
                            )
                            rowWidths[currentRow] += chip.width + hSpacingPx
                            rowYs[currentRow] =
                                maxOf(rowYs[currentRow], chip.height) + vSpacingPx
                        } else {
                            // rowYs[1] starts at 0, so the second row's y becomes the wrapping
                            // chip's height plus the vertical gap.
                            currentRow++
                            rowYs[currentRow] =
                                maxOf(rowYs[currentRow], chip.height) + vSpacingPx

                            chip.place(
                                x = 0,
                                y = rowYs[currentRow]
                            )
                            rowWidths[currentRow] += chip.width + hSpacingPx
                        }
                    }
                } else {
                    chip.place(
                        x = xPositionPlacement,
                        y = yPositionPlacement
                    )
                    rowWidths[currentRow] += chip.width + hSpacingPx
                }
            }
        }
    }
}
