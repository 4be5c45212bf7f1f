/*
 * Pairs a product id string with an integer quantity of it.
 */
package app.support.model

class ProductRef(
    val productId: String,
    val quantity: Int
)
