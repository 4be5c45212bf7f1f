package app.util

fun lerpInt(
    start: Int,
    stop: Int,
    fraction: Float
): Int = start + ti.a_2.c((stop - start).toDouble() * fraction)

fun lerpFloat(
    start: Float,
    stop: Float,
    fraction: Float
): Float = start * (1 - fraction) + stop * fraction
