/*
 * Diffs BaseValvabexUiItem rows in a list that holds recommendation entries and loading
 * placeholders. Any two loading placeholders match each other and count as unchanged. Two data
 * rows match when their recommendation price is equal, and any other pairing, including a loading
 * row against a data row, never matches. For matched data rows, areContentsTheSame compares seven
 * fields, and getChangePayload maps the ones that differ to CartItemPayload entries.
 */
package com.obnerel.albevo.valvabex.presentation.delegate

import androidx.recyclerview.widget.DiffUtil
import valvabex.BaseValvabexUiItem
import valvabex.RecommendationValvabexDataUiItem
import valvabex.RecommendationValvabexLoadingUiItem
import valvabex.getRecommendationDeliveryDays
import valvabex.getRecommendationItemPrice
import valvabex.getRecommendationItemStockInfo

class ValvabexItemDiffCallback2 : DiffUtil.ItemCallback<BaseValvabexUiItem>() {

    override fun areItemsTheSame(oldItem: BaseValvabexUiItem, newItem: BaseValvabexUiItem): Boolean {
        return when {
            // Any two loading rows count as the same, unchanged entry, so replacing one
            // placeholder with another dispatches no change.
            oldItem is RecommendationValvabexLoadingUiItem && newItem is RecommendationValvabexLoadingUiItem -> true
            // Data rows are keyed only by getRecommendationItemPrice, so two different
            // recommendations with equal prices can be paired. A row whose
            // getRecommendationItemPrice changes is treated as removed and reinserted rather than
            // updated.
            oldItem is RecommendationValvabexDataUiItem && newItem is RecommendationValvabexDataUiItem ->
                oldItem.getRecommendationItemPrice() == newItem.getRecommendationItemPrice()

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: BaseValvabexUiItem, newItem: BaseValvabexUiItem): Boolean {
        return when {
            oldItem is RecommendationValvabexLoadingUiItem && newItem is RecommendationValvabexLoadingUiItem -> true
            oldItem is RecommendationValvabexDataUiItem && newItem is RecommendationValvabexDataUiItem -> {
                // Compares the same seven fields that getChangePayload checks; if any of them
                // differs, DiffUtil asks for a payload.
                oldItem.isEditable == newItem.isEditable &&
                        oldItem.getRecommendationItemStockInfo().imageUrl == newItem.getRecommendationItemStockInfo().imageUrl &&
                        oldItem.getRecommendationItemStockInfo().title == newItem.getRecommendationItemStockInfo().title &&
                        oldItem.getRecommendationItemStockInfo().price == newItem.getRecommendationItemStockInfo().price &&
                        oldItem.getRecommendationItemStockInfo().originalPrice == newItem.getRecommendationItemStockInfo().originalPrice &&
                        oldItem.getRecommendationItemStockInfo().quantity == newItem.getRecommendationItemStockInfo().quantity &&
                        oldItem.getRecommendationDeliveryDays() == newItem.getRecommendationDeliveryDays()

            }

            else -> false
        }
    }

    /**
     * Only data-row pairs can yield payloads, because two loading rows always compare as equal in
     * contents and so never reach this method.
     */
    override fun getChangePayload(oldItem: BaseValvabexUiItem, newItem: BaseValvabexUiItem): List<CartItemPayload>? {
        if (oldItem is RecommendationValvabexDataUiItem && newItem is RecommendationValvabexDataUiItem) {
            val payloads = mutableListOf<CartItemPayload>()
            if (oldItem.isEditable != newItem.isEditable) {
                payloads.add(CartItemPayload.StatePayload)
            }
            if (oldItem.getRecommendationItemStockInfo().imageUrl != newItem.getRecommendationItemStockInfo().imageUrl) {
                payloads.add(CartItemPayload.ImagePayload)
            }
            if (oldItem.getRecommendationItemStockInfo().title != newItem.getRecommendationItemStockInfo().title) {
                payloads.add(CartItemPayload.NamePayload)
            }
            // Price and originalPrice share one PricePayload: if only originalPrice changes, one
            // PricePayload is still added.
            if (oldItem.getRecommendationItemStockInfo().price != newItem.getRecommendationItemStockInfo().price ||
                oldItem.getRecommendationItemStockInfo().originalPrice != newItem.getRecommendationItemStockInfo().originalPrice
            ) {
                payloads.add(CartItemPayload.PricePayload)
            }
            // Delivery days and quantity both map to QuantityPayload, which is added once even if
            // both change.
            if (oldItem.getRecommendationDeliveryDays() != newItem.getRecommendationDeliveryDays() ||
                oldItem.getRecommendationItemStockInfo().quantity != newItem.getRecommendationItemStockInfo().quantity) {
                payloads.add(CartItemPayload.QuantityPayload)
            }
            // An empty list becomes null, so DiffUtil falls back to a full bind for the row.
            return payloads.ifEmpty { null }
        } else {
            return null
        }
    }
}
