/*
 * Models a fixed-point number as an Int of unscaled digits and a count of fractional digits, using
 * entries of PowersOfTen.table() to move between counts. Comparison and equality rescale both
 * sides to a common digit count first, so the same value held with different digit counts compares
 * equal. Because of that, hashing is refused outright.
 */
package app.numeric

internal class DecimalFraction(private val unscaled: Int, private val digits: Int): Comparable<DecimalFraction> {

    init {
        // Digits are used as table indices in toString and valueAtScale, so a negative count is
        // rejected before any lookup can happen.
        if (digits < 0) {
            throw IllegalArgumentException("Digits must be non-negative, but was $digits")
        }
    }

    override fun compareTo(other: DecimalFraction): Int {
        // maxScale is at least each side's digits, so valueAtScale only takes the identity or
        // multiply branch here, never the truncating division.
        val maxScale = maxOf(digits, other.digits)
        val scaledThis = valueAtScale(maxScale)
        val scaledOther = other.valueAtScale(maxScale)
        return scaledThis.compareTo(scaledOther)
    }

    /**
     * Scaling up multiplies by the table entry at scale - digits. Scaling down divides by the
     * entry at digits - scale, and that Int division truncates toward zero and drops the low
     * digits.
     */
    fun valueAtScale(scale: Int): Int {
        return when {
            scale == digits -> unscaled
            scale > digits -> unscaled * PowersOfTen.table()[scale - digits]
            else -> unscaled / PowersOfTen.table()[digits - scale]
        }
    }

    /**
     * Equality follows compareTo, so fractions whose values match at the larger digit count are
     * equal even if their fields differ.
     */
    override fun equals(other: Any?): Boolean = (other is DecimalFraction) && compareTo(other) == 0

    /**
     * equals ignores how the value is stored, so this throws UnsupportedOperationException rather
     * than give a hash that could differ for equal values.
     */
    override fun hashCode(): Int = throw UnsupportedOperationException(
        "DecimalFraction is not supposed to be used as a hash key"
    )

    override fun toString(): String {
        val divisor = PowersOfTen.table()[digits]
        // Adding the divisor keeps leading zeros; the extra leading "1" is then stripped.
        val fractional = Math.abs(unscaled % divisor) + divisor
        // With unscaled -5 and a divisor of 10, -5 / 10 is 0, which prints without a sign, so the
        // minus is added by hand. When the integer part is nonzero, it already carries the sign.
        val sign = if (unscaled < 0 && unscaled / divisor == 0) "-" else ""
        return "$sign${unscaled / divisor}.${fractional.toString().removePrefix("1")}"
    }

}
