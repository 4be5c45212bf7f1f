/*
 * Applies one edit to a cart and returns the edited cart with its list of changes, or null when
 * the input is rejected or, for decrease and special-request updates, when no item matches. None
 * of the methods alter target.items; each builds a new item list, copying the items it changes.
 * Changes name only the productId and an Action of ADD, UPDATE or REMOVE.
 */
package app.valvabex.diff2

import app.cart4.ValvabexProductItem
import app.cart4.ValvabexProductItemChanges
import app.cart4.ValvabexShortInfo
import app.cart4.ProductIdentity
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.Action

class CartUpdater {
    fun addProduct(
        target: ValvabexShortInfo,
        productIdentity: ProductIdentity,
        quantity: Int
    ): UpdateValvabexResult? {
        if (quantity < 1)
            return null
        val items = mutableListOf<ValvabexProductItem>()
        var existingItem: ValvabexProductItem? = null
        target.items.forEach { item ->
            val isSameProduct = productIdentity.equals(item.productIdentity)
            val newItem = item.copy(
                quantity = if (isSameProduct && existingItem == null) {
                    item.quantity + quantity
                } else {
                    item.quantity
                }
            )
            if (isSameProduct && existingItem == null) {
                existingItem = newItem
            }
            items += newItem
        }
        val change: ValvabexProductItemChanges
        val matchedItem = existingItem
        // With no match the new item is appended at the end and reported as ADD.
        if (matchedItem != null) {
            change = ValvabexProductItemChanges(
                productId = matchedItem.productIdentity.productId,
                action = Action.UPDATE
            )
        } else {
            val newItem = ValvabexProductItem(
                productIdentity = productIdentity,
                quantity = quantity
            )
            change = ValvabexProductItemChanges(
                productId = newItem.productIdentity.productId,
                action = Action.ADD
            )
            items += newItem
        }
        // This builds a fresh ValvabexShortInfo from items alone, unlike the other operations,
        // which call target.withItems.
        val cart = ValvabexShortInfo(items)
        return UpdateValvabexResult(
            data = cart,
            changes = listOf(change)
        )
    }

    fun removeProducts(
        target: ValvabexShortInfo,
        productIdentities: List<ProductIdentity>,
    ): UpdateValvabexResult? {
        if (productIdentities.isEmpty())
            return null
        // Every item whose identity is in the set is dropped, with one REMOVE per dropped item, so
        // two entries of the same identity give two changes.
        val identitySet = productIdentities.toSet()
        val items = mutableListOf<ValvabexProductItem>()
        val changes = mutableListOf<ValvabexProductItemChanges>()
        target.items.forEach { item ->
            if (item.productIdentity in identitySet) {
                changes += ValvabexProductItemChanges(
                    productId = item.productIdentity.productId,
                    action = Action.REMOVE
                )
            } else {
                items += item
            }
        }

        return UpdateValvabexResult(
            data = target.withItems(items = items),
            changes = changes
        )
    }

    fun decreaseProduct(
        target: ValvabexShortInfo,
        productIdentity: ProductIdentity,
        quantity: Int,
    ): UpdateValvabexResult? {
        if (quantity < 1)
            return null
        val newItems = mutableListOf<ValvabexProductItem>()
        var quantityLeft = quantity
        // Walks from the last item to the first so later entries are reduced first; the reverse
        // below restores the original order. Example: [A×2, B×1, A×3] decreased by A×4 drops the
        // last A (4−3 leaves 1), then turns A×2 into A×1, giving [A×1, B×1].
        for (i in target.items.size - 1 downTo 0) {
            val item = target.items[i]
            val newItem: ValvabexProductItem?
            if (quantityLeft < 1 || productIdentity != item.productIdentity) {
                newItem = item
            } else {
                val level = quantityLeft // level of maximum as possible decrease
                // Strictly greater: an item whose quantity equals what is left is removed rather
                // than set to zero.
                if (item.quantity > level) {
                    // decrease by full value
                    val decrease = level
                    newItem = item.copy(quantity = item.quantity - decrease)
                    quantityLeft -= decrease
                } else {
                    val decrease = item.quantity
                    quantityLeft -= decrease
                    newItem = null // remove item
                }
            }
            if (newItem == null) continue
            newItems += newItem
        }
        newItems.reverse()
        val cart = ValvabexShortInfo(newItems)

        // Only the case with no matching item leaves quantityLeft unchanged; any amount beyond the
        // matching total is ignored once those items are gone.
        if (quantityLeft == quantity) { // no items reduced
            return null
        }
        // A single REMOVE is reported whether items were removed or only reduced.
        val change = ValvabexProductItemChanges(
            productId = productIdentity.productId,
            action = Action.REMOVE
        )
        return UpdateValvabexResult(
            data = cart,
            changes = listOf(change)
        )
    }

    fun updateSpecialRequest(
        target: ValvabexShortInfo,
        productIdentity: ProductIdentity,
        specialRequest: String,
    ): UpdateValvabexResult? {
        val items = mutableListOf<ValvabexProductItem>()
        val changes = mutableListOf<ValvabexProductItemChanges>()
        target.items.forEach { item ->
            if (item.productIdentity == productIdentity) {
                val newItem = item.copy(
                    productIdentity = item.productIdentity.copy(specialRequest = specialRequest)
                )
                items += newItem
                changes += ValvabexProductItemChanges(
                    productId = item.productIdentity.productId,
                    action = Action.UPDATE
                )

            } else {
                items += item
            }
        }
        return if (changes.isEmpty()) null else UpdateValvabexResult(
            data = target.withItems(items = items),
            changes = changes
        )
    }
}
