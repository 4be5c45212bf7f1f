package resources

import androidx.annotation.DimenRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp

/**
 * Dimension resources of the design tokens, read in composition, in dp.
 */
object Dimensions {
    @Composable
    fun resolve(@DimenRes id: Int): Dp = dimensionResource(id)
}
