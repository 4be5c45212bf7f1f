/*
 * Thin wrappers over Math's exact operations. They return the same result as plain * and +, but
 * throw ArithmeticException instead of wrapping when an Int or Long result overflows.
 */
package app.numeric

internal fun multiplyExactInt(a: Int, b: Int): Int = Math.multiplyExact(a, b)

internal fun addExactLong(a: Long, b: Long): Long = Math.addExact(a, b)

internal fun multiplyExactLong(a: Long, b: Long): Long = Math.multiplyExact(a, b)
