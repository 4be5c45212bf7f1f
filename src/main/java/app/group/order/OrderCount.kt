/*
 * Wraps one integer count; as a plain class, it compares by identity rather than value.
 */
package app.group.order

class OrderCount(
    val count: Int
)
