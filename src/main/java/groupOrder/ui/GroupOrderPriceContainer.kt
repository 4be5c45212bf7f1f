/*
 * Holds a total price and an untyped list of price entries.
 */
package grouporder.ui

data class GroupOrderPriceContainer(
    val totalPrice: Double,
    val prices: List<Any>
)
