/*
 * Arranges a list as a grid: a Column of Rows in which each cell is a centered box holding the
 * caller's item composable. Cells beyond the list end are still created empty, so the last row
 * keeps the same column widths.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object GridWidgets {

    /**
     * columns must be positive, since a zero value makes the division and mod below throw
     * ArithmeticException.
     */
    @Composable
    fun <T> itemGrid(columns: Int, items: List<T>, modifier: Modifier = Modifier, horizontalSpacing: Dp = 0.dp, verticalSpacing: Dp = 0.dp, item: @Composable (T) -> Unit) {
        // Round up so a partly filled last row is still drawn
        val rows = items.size / columns + if (items.size.mod(columns) > 0) 1 else 0
        Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(verticalSpacing)) {
            // For example, 7 items in 3 columns give 2 + 1 = 3 rows, and the last row starts at
            // index 6.
            repeat(rows) { row ->
                val startIndex = row * columns
                Row(modifier = Modifier, horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)) {
                    repeat(columns) { column ->
                        val itemIndex = startIndex + column
                        // weight(1f) splits the row width equally among every column, including
                        // empty cells.
                        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                            // This check leaves trailing cells of the last row empty instead of
                            // indexing past the list.
                            if (itemIndex < items.size) {
                                item(items[itemIndex])
                            }
                        }
                    }
                }
            }
        }
    }
}
