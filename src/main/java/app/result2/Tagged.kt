/*
 * Pairs a value with a boolean flag: wrap sets it to false, wrapFlagged to true.
 */
package app.result2

class Tagged<T>(
        val value: T,
        val flag: Boolean
) {
    companion object {
        fun <T> wrap(o: T): Tagged<T> {
            return Tagged(o, false)
        }

        fun <T> wrapFlagged(o: T): Tagged<T> {
            return Tagged(o, true)
        }
    }
}
