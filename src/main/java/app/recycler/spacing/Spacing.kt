/*
 * Total spaces plus edge and per-item insets consumed by ItemOffsetCalculator.
 */
package app.recycler.spacing

import android.graphics.Rect

data class Spacing(
    val horizontal: Int = 0,
    val vertical: Int = 0,
    val edges: Rect = Rect(),
    val item: Rect = Rect(),
)
