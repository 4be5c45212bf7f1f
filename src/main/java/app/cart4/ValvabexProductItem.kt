/*
 * Holds the quantity of one product identity and is compared by value as a data class.
 */
package app.cart4

data class ValvabexProductItem(
    val productIdentity: ProductIdentity,
    val quantity: Int
)
