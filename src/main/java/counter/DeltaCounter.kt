/*
 * A mutable counter that accumulates added values.
 */
package counter

data class DeltaCounter(
    var count: Int = 0
) {
    fun add(value: Int) {
        // Plain Int addition, so going past Int.MAX_VALUE wraps to a negative number.
        count += value
    }
}
