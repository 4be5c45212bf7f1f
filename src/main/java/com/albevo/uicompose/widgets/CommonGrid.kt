/*
 * Lays out a list in a fixed number of equal-width columns by splitting it into rows of `columns`
 * items, one Row per group inside a Column, and the caller's `item` lambda draws each cell. Rows
 * are separated by verticalSpacing and cells by horizontalSpacing. Every item is composed at once,
 * with no lazy loading.
 */
package com.albevo.uicompose.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.albevo.uicompose.theme.AppTheme

@Composable
fun <T> CommonGrid(
    columns: Int,
    items: List<T>,
    modifier: Modifier = Modifier,
    horizontalSpacing: Dp = 0.dp,
    verticalSpacing: Dp = 0.dp,
    item: @Composable (T) -> Unit,
) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(verticalSpacing)) {
        val itemCount = items.size
        // Integer division counts only full rows. For example, 5 items in 2 columns gives 2 here,
        // and the remainder check below raises it to 3.
        var rowCount = itemCount / columns
        // A partly filled last row still needs a row of its own
        if (itemCount.mod(columns) > 0) {
            rowCount++
        }
        for (rowIndex in 0 until rowCount) {
            // Row 2 of a 2-column grid starts at item index 4.
            val startIndex = rowIndex * columns
            Row(horizontalArrangement = Arrangement.spacedBy(horizontalSpacing)) {
                // Every column gets a cell, empty ones keep the widths equal
                for (column in 0 until columns) {
                    val index = startIndex + column
                    // weight(1f) on every cell divides the row's width equally among all `columns`
                    // cells, whatever each item draws.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        // Cells past the end of the list stay empty. With 5 items in 2 columns,
                        // index 5 in the last row draws nothing.
                        if (index < itemCount) {
                            item(items[index])
                        }
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun CommonGrid_Preview() {
    AppTheme {
        // Six items in two columns fill three complete rows, so no empty cell appears.
        CommonGrid(
            columns = 2,
            items = listOf(
                "Item 1", "Item 2", "Item 3", "Item 4", "Item 5", "Item 6",
            ),
            item = { item ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp)
                ) {
                    Text(
                        text = item,
                        modifier = Modifier.padding(16.dp)
                    )
                }
            }
        )
    }
}
