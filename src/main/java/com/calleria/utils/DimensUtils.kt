package com.calleria.utils

import androidx.compose.ui.unit.Dp

/**
 * dp-to-pixel conversion by the system display density, for callers that use the plain function
 * form of the Float/Int dpToPx extensions.
 */
object DimensUtils {

    fun dpToPx(dp: Float): Float = dp.dpToPx()

    fun dpToPx(dp: Int): Int = dp.dpToPx()

    fun dpToPx(dp: Dp): Float = dp.value.dpToPx()
}
