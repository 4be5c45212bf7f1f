/*
 * Holds a price value with a text title.
 */
package grouporder.ui

data class GroupOrderMainPriceBlock(
    val title: String,
    val price: Double
)
