/*
 * Pairs one product with its previous and updated quantity as Ints.
 */
package app.productalert

import app.cart4.ValvabexItemInfo

class QuantityChangedProduct(
    val product: ValvabexItemInfo,
    val oldQuantity: Int,
    val newQuantity: Int,
)
