package com.obnerel.albevo.valvabex.presentation

import valvabex.ValvabexUiItem
import valvabex.deliveryDays
import valvabex.itemDeliveryInfo
import valvabex.maxStock

/**
 * Lowers each cart item's adjustedStock so that items sharing a delivery key never together go
 * past the smallest stock limit among them.
 */
class CartItemQuantityBalancer {

    /**
     * Builds per-stock-key totals from item lists.
     *
     * Returns Map of key -> (totalDaysAfterPurchase, minMaxStock) across all items in the list.
     */
    private fun buildQuantityTotals(items: List<ValvabexUiItem>): Map<String, Pair<Int, Int>> {
        // Entries are keyed by delivery key. An item with a key already present folds into that
        // entry instead of replacing it.
        val totals = mutableMapOf<String, Pair<Int, Int>>()
        items.forEach { item ->
            val key = item.itemDeliveryInfo.productId
            val daysAfterPurchase = item.deliveryDays
            val maxStock = item.maxStock
            val existing = totals[key]
            if (existing != null) {
                val newTotal = existing.first + daysAfterPurchase
                // The shared limit keeps the lowest max stock seen so far for the key. For
                // example, limits of 5 and 3 give 3.
                val effectiveMax = minOf(existing.second, maxStock)
                totals[key] = newTotal to effectiveMax
            } else {
                totals[key] = daysAfterPurchase to maxStock
            }
        }
        return totals
    }

    /**
     * Adjusts quantities per stock key so the total never exceeds the smallest max stock of that key.
     * The limit is derived from the given [items] list.
     * Only updates items whose adjusted stock actually changed.
     */
    fun adjustQuantities(items: MutableList<ValvabexUiItem>) {
        // The totals are built from the whole list before any item is changed, so every item is
        // measured against the same snapshot.
        val totalsByKey = buildQuantityTotals(items)

        // The list iterator lets an item be replaced in place while keeping its position in the
        // list.
        val iterator = items.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val key = item.itemDeliveryInfo.productId
            // Every item's key was added during the totals pass, so this skip only matters if the
            // list changes between the two passes.
            val totals = totalsByKey[key] ?: continue
            val (totalDaysAfterPurchase, maxStock) = totals
            // This is negative when the combined days go past the shared limit. For example, limit
            // 3 and total 5 give -2.
            val quantityOverflow = maxStock - totalDaysAfterPurchase
            val itemDaysAfterPurchase = item.deliveryDays
            // The item absorbs the whole overflow and is clamped at zero. For example, with
            // overflow -2, an item with 4 becomes 2, and an item with 1 becomes 0 instead of -1.
            val adjustedStock = maxOf(itemDaysAfterPurchase + quantityOverflow, 0)

            // Items are replaced only when the value really changes, so unchanged items keep their
            // original instance.
            if (item.adjustedStock != adjustedStock) {
                iterator.set(item.copy(adjustedStock = adjustedStock))
            }
        }
    }
}
