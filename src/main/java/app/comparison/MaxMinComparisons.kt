package app.comparison

/**
 * Provides maximum and minimum comparisons for comparable types.
 *
 * Extends [ComparisonCore] to reuse base nullable and selector-based comparison helpers.
 */
open class MaxMinComparisons : ComparisonCore() {
    /**
     * Like ComparisonCore, these live on the companion and are reached as
     * MaxMinComparisons.maxOfInts and so on.
     */
    companion object {

        /**
         * Returns the maximum value from a set of float numbers.
         *
         * Compares the first value with all others and returns the largest one.
         *
         * @param max the initial candidate for maximum value.
         * @param other zero or more additional values to compare with [max].
         * @return the largest float value among all arguments.
         */
        fun maxOfFloats(max: Float, vararg other: Float): Float {
            // With no extra values the first argument is returned unchanged. maxOf on Float yields
            // NaN if any input is NaN: maxOfFloats(1f, Float.NaN, 3f) is NaN. It also ranks 0.0f
            // above -0.0f.
            var maxVar = max
            for (i in other) {
                maxVar = maxOf(maxVar, i)
            }
            return maxVar
        }

        /**
         * Returns the maximum integer value from a set of numbers.
         *
         * Compares the first value with all others and returns the largest one.
         *
         * @param max the initial candidate for maximum value.
         * @param other additional integer values to compare with [max].
         * @return the largest integer value among all arguments.
         */
        fun maxOfInts(max: Int, vararg other: Int): Int {
            // Returns the first argument when no others are given. maxOfInts(2, 7, 5) is 7.
            var maxVar = max
            for (i in other) {
                maxVar = maxOf(maxVar, i)
            }
            return maxVar
        }

        /**
         * Returns the greater of two [Comparable] objects.
         *
         * @param a first object to compare.
         * @param b second object to compare.
         * @return the greater of [a] and [b], or [a] if both are equal.
         */
        fun <T : Comparable<T>> maxOfComparables(a: T, b: T): T =
            if (a < b) b else a

        /**
         * Returns the minimum value from a set of float numbers.
         *
         * Compares the first value with all others and returns the smallest one.
         *
         * @param min the initial candidate for minimum value.
         * @param other zero or more additional values to compare with [min].
         * @return the smallest float value among all arguments.
         */
        fun minOfFloats(min: Float, vararg other: Float): Float {
            // NaN wins here too: minOfFloats(1f, Float.NaN) is NaN. minOf ranks -0.0f below 0.0f.
            var minVar = min
            for (i in other) {
                minVar = minOf(minVar, i)
            }
            return minVar
        }
    }
}
