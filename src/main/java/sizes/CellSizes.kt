/*
 * Holds fixed Compose Dp values rather than resource ids, so resource qualifiers never change
 * them.
 */
package sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes of the design-system cells, in dp. */
object CellSizes {
    val cellHeight: Dp = 56.dp
    val minHeight: Dp = 56.dp
    val contentPadding: Dp = 16.dp
    val iconSize: Dp = 24.dp
    val endIconSize: Dp = 24.dp
    val iconContainerSize: Dp = 40.dp
    val iconBackgroundSize: Dp = 40.dp
}
