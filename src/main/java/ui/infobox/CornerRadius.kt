/*
 * Holds per-corner radii; CornerRadius(8) sets all four corners to 8.
 */
package ui.infobox

internal data class CornerRadius(
  val topStart: Int,
  val topEnd: Int,
  val bottomStart: Int,
  val bottomEnd: Int
) {
  constructor(all: Int) : this(all, all, all, all)
}
