/*
 * Groups removed order lines with the lines that replace them, both ChangedOrderItem lists.
 */
package app.order.replacement

data class ReplacedOrderItemLines(
    val removedOrderLineItems: List<ChangedOrderItem>,
    val replacedOrderItemLines: List<ChangedOrderItem>,
)
