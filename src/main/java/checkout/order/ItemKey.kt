/*
 * Pairs an item id with a label.
 */
package checkout.order

/**
 * This is a plain class, not a data class, so equality is by identity and label cannot be read
 * from outside.
 */
class ItemKey(val itemId: Int, private val label: String?)
