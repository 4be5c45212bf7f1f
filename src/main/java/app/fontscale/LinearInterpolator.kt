package app.fontscale

/** Linear interpolation implementation.  */
internal object LinearInterpolator {
    /**
     * Linearly interpolate between two `float` values given the interpolation
     * parameter from the original range.
     *
     * @param leftOutput Output corresponding to the first original range point.
     * @param rightOutput Output corresponding to the second original range point.
     * @param leftInput First point in the original range.
     * @param rightInput Second point in the original range.
     * @param value The interpolation parameter.
     * @return The interpolated value.
     */
    fun interpolate(
        leftOutput: Float, rightOutput: Float, leftInput: Float, rightInput: Float, value: Float
    ): Float {
        val ratio: Float = inverseLerp(leftInput, rightInput, value)
        // Clamping keeps the result between leftOutput and rightOutput even if value lies outside
        // the input range; for example inputs 0 to 10, outputs 0 to 20, value 15 gives 20.
        val clampedRatio: Float =
            Math.max(0.0f, Math.min(1.0f, ratio))
        return lerp(leftOutput, rightOutput, clampedRatio)
    }

    fun lerp(left: Float, right: Float, ratio: Float): Float {
        return (left + ratio * (right - left))
    }

    fun inverseLerp(leftLimit: Float, rightLimit: Float, value: Float): Float {
        // Equal limits would divide by zero; 0 makes interpolate return leftOutput.
        if (leftLimit == rightLimit) {
            return 0f
        }
        return ((value - leftLimit) / (rightLimit - leftLimit))
    }
}
