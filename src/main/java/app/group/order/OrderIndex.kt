/*
 * Wraps one integer index; as a plain class, it compares by identity rather than value.
 */
package app.group.order

class OrderIndex(
    val index: Int
)
