/*
 * Pair of integer bounds, min and max, used in the category filters' range lists.
 */
package app.catalog2

class Range(
    val min: Int,
    val max: Int
)
