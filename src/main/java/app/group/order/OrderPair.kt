/*
 * Holds two integers; as a plain class, instances compare by identity rather than value.
 */
package app.group.order

class OrderPair(
    val first: Int,
    val second: Int
)
