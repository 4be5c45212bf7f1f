/*
 * Helpers that clamp percentages and replace null numbers or booleans with defaults.
 */
package app.common2

object NumberUtils {

    fun percentToFraction(percent: Int): Float {
        // Out-of-range input is clamped first, e.g. 150 gives 1.0 and -5 gives 0.0.
        val clamped = percent.coerceIn(0, 100)
        return clamped / 100f
    }

    fun booleanOrFalse(value: Boolean?): Boolean = value ?: false

    fun doubleOrZero(value: Double?): Double = value ?: 0.0

    fun intOrZero(value: Int?): Int = value ?: 0
}
