/*
 * Immutable pair of Int values, with no equals or hashCode override.
 */
package cart2

class IntPair(val first: Int, val second: Int)
