/*
 * Immutable pair of a category id and its display name.
 */
package app.fee

data class CategoryFilter(
  val id: Int,
  val name: String
)
