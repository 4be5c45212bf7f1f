package units

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Text sizes from plain numbers: sp for font sizes and line heights, em for letter spacing.
 */
object TextUnitConverter {
    fun sp(value: Number): TextUnit = value.toDouble().sp

    fun em(value: Number): TextUnit = value.toDouble().em
}

/**
 * Dp values from plain numbers.
 */
object DpUnits {
    fun of(value: Number): Dp = value.toFloat().dp

    fun dp(value: Number): Dp = value.toFloat().dp
}
