/*
 * Converts font sizes between sp and dp through two parallel lookup tables, where each sp entry
 * pairs with the dp entry at the same index. Both directions share one interpolation routine and
 * only swap which table is the source. Values between entries are interpolated linearly, values
 * below the first entry are interpolated from zero, and values past the last entry are scaled by
 * the last pair's ratio. Equality and hashing compare the table contents.
 */
package app.fontscale

import java.util.Arrays

/**
 * Converts between `sp` values and `dp` values using a linear interpolation
 * between mapping values.
 */
class FontScaleConverter(
    private val spValues: FloatArray,
    private val dpValues: FloatArray,
) : SpConverter {
    init {
        // Both tables must be non-empty and of equal length, and binarySearch also needs the
        // source table sorted in ascending order for whichever direction is used.
        require(spValues.size == dpValues.size && spValues.size != 0) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun toDp(value: Float): Float {
        return interpolateValue(value, spValues, dpValues)
    }

    override fun toSp(value: Float): Float {
        return interpolateValue(value, dpValues, spValues)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null) {
            return false
        }

        if (other !is FontScaleConverter) {
            return false
        }

        return Arrays.equals(spValues, other.spValues) && Arrays.equals(dpValues, other.dpValues)
    }

    override fun hashCode(): Int {
        return 31 * Arrays.hashCode(spValues) + Arrays.hashCode(dpValues)
    }

    override fun toString(): String {
        return ("FontScaleConverter{"
                + "fromSpValues=" + Arrays.toString(spValues) + ", " + "toDpValues=" + Arrays.toString(
            dpValues
        ) + '}')
    }

    companion object {
        private fun interpolateValue(
            value: Float, fromUnit: FloatArray, toUnit: FloatArray
        ): Float {
            val absVal = Math.abs(value)
            val signVal = Math.signum(value)
            // A non-negative result is an exact match; otherwise it is -(insertionPoint + 1). With
            // sp [8,10,12] and dp [8,12,16], toDp(11) gets -3, so upper is 2 and lower is 1,
            // giving 12 + 0.5 * (16 - 12) = 14.
            val index: Int = fromUnit.binarySearch(absVal)
            val interpolate: Float
            if (index >= 0) {
                interpolate = toUnit.get(index)
            } else {
                val upperIndex: Int = -(index + 1)
                val lowerIndex: Int = upperIndex - 1
                // If the current size exceeds our static definition.
                if (lowerIndex >= fromUnit.size - 1) {
                    val lastFrom: Float = fromUnit.get(fromUnit.size - 1)
                    val lastTo: Float = toUnit.get(fromUnit.size - 1)
                    if (lastFrom == 0f) {
                        return 0f
                    }

                    // When beyond these bounds, use a linear ratio to compute the converted
                    // value.
                    val fromToRatio: Float = lastTo / lastFrom
                    // This uses the signed input, so the sign is already carried and the sign
                    // restore at the end is skipped; with the tables above, toDp(20) gives 20 * 16
                    // / 12 ≈ 26.67.
                    return value * fromToRatio
                }

                // Value below the first entry of the scale: interpolate starting from zero.
                val leftInput: Float
                val rightInput: Float
                val leftOutput: Float
                val rightOutput: Float
                if (lowerIndex == -1) {
                    leftInput = 0.0f
                    rightInput = fromUnit.get(0)
                    leftOutput = 0.0f
                    rightOutput = toUnit.get(0)
                } else {
                    leftInput = fromUnit.get(lowerIndex)
                    rightInput = fromUnit.get(upperIndex)
                    leftOutput = toUnit.get(lowerIndex)
                    rightOutput = toUnit.get(upperIndex)
                }

                interpolate = LinearInterpolator.interpolate(
                    leftOutput, rightOutput, leftInput, rightInput, absVal
                )
            }

            return signVal * interpolate // restore sign value
        }
    }
}
