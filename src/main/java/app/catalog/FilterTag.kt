/*
 * Holds one filter tag: an integer id and a name, compared by value.
 */
package app.catalog

data class FilterTag(
    val id: Int,
    val name: String
)
