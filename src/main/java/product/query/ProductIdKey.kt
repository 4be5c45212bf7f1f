/*
 * Key that wraps a single product id.
 */
package product.query

class ProductIdKey(
    val productId: String,
)
