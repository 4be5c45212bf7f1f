/*
 * Key that pairs a product id with a business unit id.
 */
package product.query

class ProductBusinessUnitKey(
    val productId: String,
    val businessUnitId: String,
)
