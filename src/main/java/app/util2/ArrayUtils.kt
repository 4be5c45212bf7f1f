package app.util2

object ArrayUtils {
    val EMPTY_INTS: IntArray = IntArray(0)
    val EMPTY_LONGS: LongArray = LongArray(0)
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)
    /** Binary search for an Int value in the given array.
     * @param array The Int array to search. The array must be sorted.
     * @param size The number of array elements to consider. This number must be
     * less than or equal to the Int array length.
     * @param value The Int value to search for.
     * @return The index of value if it is found, otherwise the inversion
     * (see [java.util.Arrays.binarySearch]) of where it
     * would be inserted into the array.  The return value is always >= 0
     * if and only if the value is found.
     */
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        // With size 0, hi is -1, so the loop is skipped and the result is 0.inv() = -1.
        var hi = size - 1
        while (lo <= hi) {
            // ushr 1 gives the right midpoint even when lo + hi goes past Int.MAX_VALUE.
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                // With duplicate values, any matching index may be returned, not always the first.
                return mid // value found
            }
        }
        // Searching 5 in [1, 3, 7] returns 2.inv() = -3; the caller gets 2 back with inv().
        return lo.inv() // value not present -- return insertion point
    }

    /** Binary search for a Long value in the given array.
     * @param array The Long array to search. The array must be sorted.
     * @param size The number of array elements to consider. This number must be
     * less than or equal to the Long array length.
     * @param value The Long value to search for.
     * @return The index of value if it is found, otherwise the inversion
     * (see [java.util.Arrays.binarySearch]) of where it
     * would be inserted into the array.  The return value is always >= 0
     * if and only if the value is found.
     */
    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            val mid = (lo + hi) ushr 1
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }
        return lo.inv() // value not present -- return insertion point
    }

    fun equal(a: Any?, b: Any?): Boolean {
        // Kotlin == is null-safe: two nulls are equal, and a null never equals a non-null value.
        return a == b
    }

    /** Returns the first value (1 shl i) - 12, for i in 4..31, that is at least [size],
     * or [size] itself if there is none.
     */
    fun idealByteSize(size: Int): Int {
        // For size 20, i = 4 gives 4, which is too small, and i = 5 gives 32 - 12 = 20, which is
        // returned.
        for (i in 4..31) if (size <= (1 shl i) - 12) {
            return (1 shl i) - 12
        }
        return size
    }

    /** Returns the Int array capacity for at least [size] elements whose byte size
     * follows [idealByteSize].
     * @return field size to use
     */
    fun idealIntArraySize(size: Int): Int {
        // For size 10, the byte size is 40, which rounds up to 52, so the capacity is 13 ints.
        return idealByteSize(size * 4) / 4
    }

    /** Returns the Long array capacity for at least [size] elements whose byte size
     * follows [idealByteSize].
     * @return field size to use
     */
    fun idealLongArraySize(size: Int): Int {
        // For size 3, the byte size is 24, which rounds up to 52, so the capacity is 52 / 8 = 6
        // longs.
        return idealByteSize(size * 8) / 8
    }
}
