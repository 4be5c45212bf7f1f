/*
 * Pairs one product with its old and new price, both held as Double.
 */
package app.productalert

import app.cart4.ValvabexItemInfo

class PriceChangedProduct(
    val product: ValvabexItemInfo,
    val oldPrice: Double,
    val newPrice: Double,
)
