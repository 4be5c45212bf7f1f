package app.comparison

/**
 * Base comparison utilities providing foundational comparison logic.
 *
 * Defines generic `compare` helpers such as selector-based comparisons,
 * nullable comparisons, and natural ordering for [java.lang.Comparable] types.
 */
open class ComparisonCore {

    /**
     * These helpers live on the companion, so subclasses do not inherit them as members and each
     * level's companion is reached by name.
     */
    companion object {

        /**
         * Compares two nullable [java.lang.Comparable] objects.
         *
         * - Returns 0 if both are the same reference or both are null.
         * - Returns -1 if [a] is null and [b] is non-null (nulls first).
         * - Returns 1 if [a] is non-null and [b] is null.
         * - Otherwise uses the [java.lang.Comparable.compareTo] implementation.
         *
         * @param a first nullable object.
         * @param b second nullable object.
         * @return negative, zero, or positive integer if [a] < [b], [a] == [b], or [a] > [b].
         */
        @Suppress("UNCHECKED_CAST")
        fun <T : Comparable<*>> compareNullable(a: T?, b: T?): Int {
            // The identity check comes first and also covers both being null, so the null checks
            // below see at most one null.
            if (a === b) return 0
            // Nulls sort first: compareNullable(null, 5) is -1 and compareNullable(5, null) is 1.
            if (a == null) return -1
            if (b == null) return 1
            return (a as Comparable<Any>).compareTo(b)
        }

        /**
         * Compares two objects of type [T] using a list of selector functions.
         *
         * Delegates to [compareWithSelectors] after validating that at least one
         * selector is provided. Comparison stops as soon as a non-zero result is found.
         *
         * @param a first object to compare.
         * @param b second object to compare.
         * @param selectors one or more functions to extract comparable keys from [T].
         * @return negative, zero, or positive result depending on the comparison order.
         * @throws IllegalArgumentException if no selectors are provided.
         */
        fun <T> compareBySelectors(
            a: T,
            b: T,
            vararg selectors: (T) -> Comparable<*>?
        ): Int {
            // An empty selector list is rejected rather than silently treating every pair as
            // equal.
            require(selectors.isNotEmpty())
            return compareWithSelectors(a, b, selectors)
        }

        /**
         * Compares [a] and [b] using each selector in order until a non-zero result is found.
         *
         * Internally delegates to [compareNullable] for safe null handling.
         *
         * @param a first object to compare.
         * @param b second object to compare.
         * @param selectors array of selector functions.
         * @return first non-zero comparison result or 0 if all are equal.
         */
        private fun <T> compareWithSelectors(
            a: T,
            b: T,
            selectors: Array<out (T) -> Comparable<*>?>
        ): Int {
            // Selector order is priority; later selectors only break ties. With selectors (age,
            // name), (30, "b") against (30, "a") ties on age and returns a positive result from
            // name.
            for (selector in selectors) {
                val selectorA = selector(a)
                val selectorB = selector(b)
                @Suppress("UNCHECKED_CAST")
                val result = compareNullable(
                    selectorA as Comparable<Any>?,
                    selectorB as Comparable<Any>?
                )
                // Later selectors are never called once a difference is found.
                if (result != 0) return result
            }
            // Reached only when every key matched, including keys that were null on both sides.
            return 0
        }

        /**
         * Returns a [Comparator] that imposes the natural ordering of [java.lang.Comparable] elements.
         *
         * @param T the type of elements being compared. Must extend [java.lang.Comparable].
         * @return a comparator defining the ascending natural order for type [T].
         */
        fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
            Comparator { a, b -> a.compareTo(b) }
    }
}
