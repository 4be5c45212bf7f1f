/*
 * Tells RecyclerView's DiffUtil how unavailable rows in the old list relate to rows in the new
 * one. DiffUtil first pairs rows through areItemsTheSame, which compares the whole delivery info.
 * For each pair it calls areContentsTheSame, and when that returns false it asks getChangePayload
 * for the ValvabexPayload markers that name the changed parts. Both content checks read the same
 * nine values and must stay in step.
 */
package com.obnerel.albevo.valvabex.presentation.delegate

import androidx.recyclerview.widget.DiffUtil
import valvabex.UnavailableValvabexUiItem
import valvabex.getUnavailableItemDeliveryInfo
import valvabex.getUnavailableItemReason
import valvabex.getUnavailableItemStockInfo
import valvabex.getUnavailableItemUnitPrice
import valvabex.isUnavailableItemEditable

/**
 * Diff callback for unavailable valvabex rows, emitting fine-grained payloads so only changed
 * views rebind.
 */
class ValvabexItemDiffCallback :
    DiffUtil.ItemCallback<UnavailableValvabexUiItem>() {
    /**
     * True only when all nine values match. A value compared here but not checked in
     * getChangePayload would give an empty payload list, so the row would be rebound in full
     * instead of in part.
     */
    override fun areContentsTheSame(
        oldItem: UnavailableValvabexUiItem,
        newItem: UnavailableValvabexUiItem
    ): Boolean {
        return oldItem.isEditable() == newItem.isEditable() &&
                oldItem.getUnavailableItemStockInfo().imageUrl == newItem.getUnavailableItemStockInfo().imageUrl &&
                oldItem.getUnavailableItemReason() == newItem.getUnavailableItemReason() &&
                oldItem.isUnavailableItemEditable() == newItem.isUnavailableItemEditable() &&
                oldItem.getUnavailableItemStockInfo().title ==
                newItem.getUnavailableItemStockInfo().title &&
                oldItem.getUnavailableItemStockInfo().description ==
                newItem.getUnavailableItemStockInfo().description &&
                oldItem.getUnavailableItemDeliveryInfo().descriptionDetails ==
                newItem.getUnavailableItemDeliveryInfo().descriptionDetails &&
                oldItem.getUnavailableItemDeliveryInfo().specialRequest ==
                newItem.getUnavailableItemDeliveryInfo().specialRequest &&
                oldItem.getUnavailableItemUnitPrice() == newItem.getUnavailableItemUnitPrice()
    }

    /**
     * Identity rests only on == over the delivery info object, and only pairs that pass this reach
     * the content and payload checks.
     */
    override fun areItemsTheSame(
        oldItem: UnavailableValvabexUiItem,
        newItem: UnavailableValvabexUiItem
    ): Boolean {
        return oldItem.getUnavailableItemDeliveryInfo() == newItem.getUnavailableItemDeliveryInfo()
    }

    override fun getChangePayload(
        oldItem: UnavailableValvabexUiItem,
        newItem: UnavailableValvabexUiItem
    ): List<ValvabexPayload>? {
        // Markers are added in the order of the checks below, at most one of each. For example, a
        // changed title and price give [TitlePayload, PricePayload].
        val payloads: MutableList<ValvabexPayload> = mutableListOf()

        if (oldItem.isEditable() != newItem.isEditable()) {
            payloads.add(ValvabexPayload.StatePayload)
        }

        if (oldItem.getUnavailableItemStockInfo().imageUrl != newItem.getUnavailableItemStockInfo()
                .imageUrl
        ) {
            payloads.add(ValvabexPayload.ImagePayload)
        }

        if (oldItem.getUnavailableItemReason() != newItem.getUnavailableItemReason()) {
            payloads.add(ValvabexPayload.UnavailableReasonPayload)
        }

        if (oldItem.getUnavailableItemStockInfo().title != newItem.getUnavailableItemStockInfo()
                .title
        ) {
            payloads.add(ValvabexPayload.TitlePayload)
        }
        // Two source fields share one marker: a change in the stock description, the delivery
        // description details, or both adds a single DescriptionPayload.
        if (
            oldItem.getUnavailableItemStockInfo().description != newItem.getUnavailableItemStockInfo()
                .description ||
            oldItem.getUnavailableItemDeliveryInfo().descriptionDetails != newItem.getUnavailableItemDeliveryInfo()
                .descriptionDetails
        ) {
            payloads.add(ValvabexPayload.DescriptionPayload)
        }

        if (oldItem.getUnavailableItemDeliveryInfo()
                .specialRequest != newItem.getUnavailableItemDeliveryInfo().specialRequest
        ) {
            payloads.add(ValvabexPayload.SpecialRequestPayload)
        }
        if (oldItem.getUnavailableItemUnitPrice() != newItem.getUnavailableItemUnitPrice()) {
            payloads.add(ValvabexPayload.PricePayload)
        }
        // isUnavailableItemEditable maps to CanBeReplacedStatePayload, while isEditable above maps
        // to StatePayload, so the two flags are tracked apart.
        if (oldItem.isUnavailableItemEditable() != newItem.isUnavailableItemEditable()) {
            payloads.add(ValvabexPayload.CanBeReplacedStatePayload)
        }
        // An empty list becomes null, which DiffUtil treats as a change with no payload, so the
        // row rebinds in full.
        if (payloads.isEmpty()) return null
        return payloads
    }
}
