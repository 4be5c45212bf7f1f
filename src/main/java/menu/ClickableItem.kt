/*
 * Holds an item id and quantity with a click callback; it is a plain class, so equality is by
 * reference.
 */
package menu

class ClickableItem(
    val itemId: Int,
    val quantity: Int,
    val onClick: () -> Unit,
)
