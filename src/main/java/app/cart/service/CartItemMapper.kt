/*
 * Maps a MenuData entry to a ProductIdentity, with its addons becoming a set of option ids. Any
 * missing product id or addon option id aborts the whole mapping with ValvabexProductException.
 */
package app.cart.service

import app.cart4.ProductIdentity
import com.calleria.store.cart.AdditionalData
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.core.cart.domain.entity.ValvabexProductException

/**
 * Turns a menu entry into a ProductIdentity, failing fast with ValvabexProductException when a
 * required id is missing.
 */
class CartItemMapper {
    @Throws(ValvabexProductException::class)
    fun toCartItem(menuData: MenuData): ProductIdentity {
        // A null productId stops the mapping before any addon is read, and the message names the
        // entry's id.
        val productId = menuData.productId
            ?: throw ValvabexProductException("product_id is null. id=${menuData.id}")
        // Null addons give null choiceItemIds rather than an empty set, so ProductIdentity.create
        // receives null in that case.
        val addonOptionIds = menuData.addons?.let { addonIds(it) }
        return ProductIdentity.create(
            productId = productId,
            choiceItemIds = addonOptionIds,
            specialRequest = menuData.specialRequest,
        )
    }

    @Throws(ValvabexProductException::class)
    private fun addonIds(addons: List<AdditionalData>): Set<String> {
        // A set drops duplicates: addons with option ids "a", "a", "b" give {"a", "b"}, kept in
        // first-seen order.
        val result = mutableSetOf<String>()
        // One addon without an option id throws and discards the ids already collected.
        addons.forEach { addon ->
            result += addon.additionalOptionId
                ?: throw ValvabexProductException("additional_option_id is null. addon_id=${addon.id}")
        }
        return result
    }
}
