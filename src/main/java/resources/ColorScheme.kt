package resources

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/**
 * Colour resources of the design tokens, read in composition.
 */
object ColorScheme {
    @Composable
    fun resolve(@ColorRes id: Int): Color = colorResource(id)
}
