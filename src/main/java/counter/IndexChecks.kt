/*
 * Bounds checks that throw IndexOutOfBoundsException with the offending values.
 */
package counter

object IndexChecks {
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /**
     * The range is half-open: (2, 5, size 5) passes, toIndex 6 throws out of bounds, and (3, 2)
     * throws IllegalArgumentException.
     */
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }
}
