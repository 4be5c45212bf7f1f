/*
 * Equality tests for cart entries: both need equal notes, replacementProductId and
 * replacementStatus, and they differ only in how the two menu items are compared.
 */
package app.cart.util

import app.cart2.CartItem

internal fun CartItem.isSameCart(cartData: CartItem): Boolean {
    return this.item.isSameMenuItem(cartData.item) &&
            (this.notes == cartData.notes) &&
            (this.replacementProductId == cartData.replacementProductId)
            && (this.replacementStatus == cartData.replacementStatus)

}

/**
 * Looser than isSameCart, because items match by productId and addon option ids instead of by id
 * and addon ids.
 */
internal fun CartItem.isSimilarCart(cartData: CartItem): Boolean {
    return this.item.isSameMenuItemByName(cartData.item) &&
            (this.notes == cartData.notes) &&
            (this.replacementProductId == cartData.replacementProductId)
            && (this.replacementStatus == cartData.replacementStatus)

}
