/*
 * Holds a menu entry's label together with its icon and destination ids as plain Ints.
 */
package app.menu.model

data class MenuItem(
    val label: String,
    val icon: Int,
    val destinationId: Int,
)
