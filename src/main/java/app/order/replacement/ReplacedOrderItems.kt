/*
 * Holds removed lines plus a list of ReplacedOrderItemLines groups, one level deeper.
 */
package app.order.replacement

data class ReplacedOrderItems (
    val removedOrderLineItems: List<ChangedOrderItem>,
    val replacedOrderItemLines: List<ReplacedOrderItemLines>
)
