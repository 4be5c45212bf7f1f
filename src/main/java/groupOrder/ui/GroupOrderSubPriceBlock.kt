/*
 * Holds a price with an Int title rather than text.
 */
package grouporder.ui

data class GroupOrderSubPriceBlock(
    val title: Int,
    val price: Double
)
