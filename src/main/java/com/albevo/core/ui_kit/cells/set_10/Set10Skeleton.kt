/*
 * Draws count placeholder rows stacked in a column, each at the theme's cell height with 16 dp
 * side padding. Each row has a rounded bar that fills the width beside a 20 dp circle, with a 16
 * dp gap between them. A count of zero or less draws no rows, since repeat then runs no
 * iterations.
 */
package com.albevo.core.ui_kit.cells.set_10

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import tokens.ThemeDimens

/** Loading rows in the shape of Set10 cells: a title bar and the radio's circle. */
@Composable
fun Set10Skeleton(count: Int = 6) {
    // One translucent gray serves both shapes, so the bars and circles match.
    val placeholder = Color.Gray.copy(alpha = 0.2f)
    Column {
        repeat(count) {
            // The height comes from the same dimension resource as the theme's cells, so swapping
            // the skeleton for loaded rows does not shift the list.
            Row(
                modifier = Modifier.fillMaxWidth().height(dimensionResource(ThemeDimens.cellHeight)).padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the bar whatever width is left after the 32 dp of padding, the
                // 16 dp gap and the 20 dp circle.
                Box(Modifier.weight(1f).height(16.dp).background(placeholder, RoundedCornerShape(8.dp)))
                Box(Modifier.size(20.dp).background(placeholder, CircleShape))
            }
        }
    }
}
