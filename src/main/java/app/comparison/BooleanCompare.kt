package app.comparison

/**
 * Entry point exposing the comparison helpers declared in [ComparisonCore],
 * [MaxMinComparisons] and [ObjectComparisons].
 */
object BooleanCompare : ObjectComparisons() {

    /**
     * Compares two nullable [java.lang.Comparable] objects,
     * delegating to [ComparisonCore.compareNullable].
     *
     * @param a first nullable object to compare.
     * @param b second nullable object to compare.
     * @return a negative number if [a] < [b], zero if equal, or a positive number if [a] > [b].
     */
    fun compareNullable(a: Comparable<*>?, b: Comparable<*>?): Int =
        ComparisonCore.compareNullable(a, b)

    /**
     * Compares two objects of type [T] using the provided selectors.
     *
     * Each selector defines how to extract a comparable value from the object.
     * Comparison stops at the first non-zero result.
     *
     * Delegates to [ComparisonCore.compareBySelectors].
     *
     * @param a first object to compare.
     * @param b second object to compare.
     * @param selectors functions used to extract comparable keys from [T].
     * @return negative, zero, or positive result depending on comparison order.
     */
    fun <T> compareBySelectors(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int =
        ComparisonCore.compareBySelectors(a, b, *selectors)

    /**
     * Returns a comparator that imposes the natural order of [Comparable] elements.
     *
     * Delegates to [ComparisonCore.naturalOrder].
     *
     * @param T the type of elements being compared, which must implement [Comparable].
     * @return comparator defining ascending natural order for type [T].
     */
    fun <T : Comparable<T>> naturalOrder(): Comparator<T> =
        ComparisonCore.naturalOrder()

    /**
     * Returns the maximum value among a sequence of [Float] values.
     * Delegates to [MaxMinComparisons.maxOfFloats].
     *
     * @param a first float value.
     * @param others optional additional values.
     * @return the largest value from [a] and all [others].
     */
    fun maxOfFloats(a: Float, vararg others: Float): Float =
        MaxMinComparisons.maxOfFloats(a, *others)

    /**
     * Returns the maximum value among a sequence of [Int] values.
     * Delegates to [MaxMinComparisons.maxOfInts].
     *
     * @param a first integer value.
     * @param others optional additional values.
     * @return the largest value from [a] and all [others].
     */
    fun maxOfInts(a: Int, vararg others: Int): Int =
        MaxMinComparisons.maxOfInts(a, *others)

    /**
     * Returns the greater of two comparable objects.
     * Delegates to [MaxMinComparisons.maxOfComparables].
     *
     * @param a first object.
     * @param b second object.
     * @return the greater of [a] and [b].
     */
    fun <T : Comparable<T>> maxOfComparables(a: T, b: T): T =
        MaxMinComparisons.maxOfComparables(a, b)

    /**
     * Returns the minimum value among a sequence of [Float] values.
     * Delegates to [MaxMinComparisons.minOfFloats].
     *
     * @param a first float value.
     * @param others optional additional values.
     * @return the smallest value from [a] and all [others].
     */
    fun minOfFloats(a: Float, vararg others: Float): Float =
        MaxMinComparisons.minOfFloats(a, *others)

    /**
     * Returns the maximum of two objects according to a provided [comparator].
     * Delegates to [ObjectComparisons.maxOfWith].
     *
     * @param a first object.
     * @param b second object.
     * @param comparator determines the ordering.
     * @return the greater of [a] and [b] based on the comparator.
     */
    fun <T> maxOfWith(a: T, b: T, comparator: Comparator<in T>): T =
        ObjectComparisons.maxOfWith(a, b, comparator)
}
