package switchstyle

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.colorResource
import com.calleria.albevo.R

/**
 * Look of the design-system switch: the track brush for each state and the thumb colour.
 */
sealed class SwitchStyle {
    @Composable
    abstract fun checkedTrackBrush(): Brush

    @Composable
    open fun uncheckedTrackBrush(): Brush = SolidColor(colorResource(R.color.uncheckedTrack))

    @Composable
    open fun thumbColor(): Color = colorResource(R.color.thumb)

    /** The plain switch: a solid accent track when checked. */
    object DefaultStyle : SwitchStyle() {
        @Composable
        override fun checkedTrackBrush(): Brush = SolidColor(colorResource(R.color.checkedTrack))
    }

    /** The cashback switch: a gradient track when checked. */
    object CashbackStyle : SwitchStyle() {
        @Composable
        override fun checkedTrackBrush(): Brush = Brush.horizontalGradient(
            listOf(colorResource(R.color.cashbackGradientStart), colorResource(R.color.cashbackGradientEnd))
        )
    }
}
