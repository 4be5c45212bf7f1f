/*
 * Linear interpolation that does not clamp the fraction, so values outside 0..1 extrapolate.
 */
package app.util

import kotlin.math.roundToInt

/**
 * Rounds only the scaled difference: lerpInt(0, 10, 0.25f) adds 2.5 rounded to 3.
 */
fun lerpInt(
    start: Int,
    stop: Int,
    fraction: Float
): Int = start + ((stop - start).toDouble() * fraction).roundToInt()

fun lerpFloat(
    start: Float,
    stop: Float,
    fraction: Float
): Float = start * (1 - fraction) + stop * fraction
