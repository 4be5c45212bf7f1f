/*
 * Pairs an order item id with its replacement selections; compared by identity.
 */
package app.order.replacement

class OrderItemReplacements(
    val orderItemId: Int,
    val replacements: List<ReplacementSelection>
)
