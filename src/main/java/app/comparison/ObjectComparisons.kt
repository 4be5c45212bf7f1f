package app.comparison

/**
 * Provides additional comparison utilities for generic objects.
 *
 * Extends [MaxMinComparisons], inheriting numeric and comparable-based min/max helpers.
 */
open class ObjectComparisons : MaxMinComparisons() {

    /**
     * On a tie (the comparator returns 0), a is returned, matching maxOfComparables.
     */
    companion object {

        /**
         * Returns the maximum of two objects using a custom [Comparator].
         *
         * Determines which of [a] or [b] is greater based on the provided [comparator].
         *
         * @param a first object to compare.
         * @param b second object to compare.
         * @param comparator defines ordering logic for type [T].
         * @return the larger of [a] and [b] according to [comparator].
         */
        fun <T> maxOfWith(a: T, b: T, comparator: Comparator<in T>): T =
            if (comparator.compare(a, b) < 0) b else a
    }
}
