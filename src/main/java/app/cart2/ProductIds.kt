/*
 * Holds an optional numeric id together with an optional string product id.
 */
package app.cart2

data class ProductIds(
    val id: Int?,
    val productId: String?,
)
