/*
 * Common shape for fast filters: a numeric id plus the ids of dependent filters.
 */
package filter

interface FastFilter2 {
    val id: Int
    val dependentIds: List<Int>
}
