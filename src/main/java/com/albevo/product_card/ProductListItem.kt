/*
 * Wraps one MenuData as a list item; spanSize takes the product's id and viewType the parentID.
 */
package com.albevo.product_card

import com.calleria.store.cart.MenuData

data class ProductListItem(
    val data: MenuData,
    val parentID: Int = 0,
) : CommerceListItem() {
    override val itemId: Int = Type.PRODUCT.ordinal
    override val spanSize: Int = data.id
    override val viewType: Int = parentID
}
