/*
 * Fixed cell sizes as Compose Dp values. Three names share 56 dp, four icon sizes share 24 dp and
 * three paddings share 16 dp, so changing one leaves its twins unchanged.
 */
package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Dimensions of the design-system cells, in dp. */
object CellDimens {
    val cellHeight: Dp = 56.dp
    val minHeight: Dp = 56.dp
    val height: Dp = 56.dp
    val iconSize: Dp = 24.dp
    val startIconSize: Dp = 24.dp
    val endIconSize: Dp = 24.dp
    val actionIconSize: Dp = 24.dp
    val iconContainerSize: Dp = 40.dp
    val imageSize: Dp = 48.dp
    val startPadding: Dp = 16.dp
    val contentPadding: Dp = 16.dp
    val cellPadding: Dp = 16.dp
    val cornerRadius: Dp = 12.dp
    val elevation: Dp = 2.dp
}
