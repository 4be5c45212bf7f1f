/*
 * Tells DiffUtil how ValvabexUiItem rows relate between an old and a new list. Rows count as the
 * same entry when their delivery info is equal. Their contents count as unchanged only when all
 * eleven compared fields match. For matched rows whose contents differ, getChangePayload names the
 * field groups that changed. DiffUtil calls areItemsTheSame first, then areContentsTheSame on
 * matched pairs, and calls getChangePayload only when contents differ, so the field checks in the
 * last two methods have to stay in step.
 */
package com.obnerel.albevo.valvabex.presentation.delegate

import androidx.recyclerview.widget.DiffUtil
import valvabex.ValvabexUiItem
import valvabex.getDeliveryTimeMessage
import valvabex.getItemDeliveryDays
import valvabex.getItemDeliveryInfo
import valvabex.getItemOriginalPrice
import valvabex.getItemStockInfo
import valvabex.getItemUnitPrice

class UnavailableItemDiffCallback : DiffUtil.ItemCallback<ValvabexUiItem>() {

    /**
     * Identity is decided by equals on the whole delivery-info value, not by a separate id, so
     * whatever that type's equals compares acts as the row key.
     */
    override fun areItemsTheSame(oldItem: ValvabexUiItem, newItem: ValvabexUiItem): Boolean {
        return oldItem.getItemDeliveryInfo() == newItem.getItemDeliveryInfo()
    }

    /**
     * Checks the same eleven fields that getChangePayload inspects. When this returns true,
     * DiffUtil dispatches nothing for the row, so a field compared only in getChangePayload would
     * never reach the view.
     */
    override fun areContentsTheSame(oldItem: ValvabexUiItem, newItem: ValvabexUiItem): Boolean {
        return oldItem.isEditable == newItem.isEditable &&
                oldItem.getItemStockInfo().imageUrl == newItem.getItemStockInfo().imageUrl &&
                oldItem.getItemStockInfo().title == newItem.getItemStockInfo().title &&
                oldItem.getItemStockInfo().stockMessage == newItem.getItemStockInfo().stockMessage &&
                oldItem.getItemDeliveryInfo().deliveryLabel == newItem.getItemDeliveryInfo().deliveryLabel &&
                oldItem.getItemDeliveryInfo().specialRequest == newItem.getItemDeliveryInfo().specialRequest &&
                oldItem.getItemUnitPrice() == newItem.getItemUnitPrice() &&
                oldItem.getItemOriginalPrice() == newItem.getItemOriginalPrice() &&
                oldItem.getItemDeliveryDays() == newItem.getItemDeliveryDays() &&
                oldItem.adjustedStock == newItem.adjustedStock &&
                oldItem.getDeliveryTimeMessage() == newItem.getDeliveryTimeMessage()
    }

    /**
     * Builds the payload list in a fixed order, with at most one entry per group. Several fields
     * can fold into one entry: a changed stockMessage together with a changed deliveryLabel still
     * adds DescriptionPayload only once.
     */
    override fun getChangePayload(oldItem: ValvabexUiItem, newItem: ValvabexUiItem): List<UnavailableItemPayload>? {
        val payloads = mutableListOf<UnavailableItemPayload>()
        if (oldItem.isEditable != newItem.isEditable) {
            payloads.add(UnavailableItemPayload.StatePayload)
        }
        if (oldItem.getItemStockInfo().imageUrl != newItem.getItemStockInfo().imageUrl) {
            payloads.add(UnavailableItemPayload.ImagePayload)
        }
        if (oldItem.getItemStockInfo().title != newItem.getItemStockInfo().title) {
            payloads.add(UnavailableItemPayload.TitlePayload)
        }
        if (oldItem.getItemStockInfo().stockMessage != newItem.getItemStockInfo().stockMessage ||
            oldItem.getItemDeliveryInfo().deliveryLabel != newItem.getItemDeliveryInfo().deliveryLabel
        ) {
            payloads.add(UnavailableItemPayload.DescriptionPayload)
        }
        if (oldItem.getItemDeliveryInfo().specialRequest != newItem.getItemDeliveryInfo().specialRequest) {
            payloads.add(UnavailableItemPayload.SpecialRequestPayload)
        }
        if (oldItem.getItemUnitPrice() != newItem.getItemUnitPrice() ||
            oldItem.getItemOriginalPrice() != newItem.getItemOriginalPrice()
        ) {
            payloads.add(UnavailableItemPayload.PricePayload)
        }
        // Delivery days and adjusted stock share QuantityPayload, so a change to either one, or to
        // both, adds a single QuantityPayload.
        if (oldItem.getItemDeliveryDays() != newItem.getItemDeliveryDays() ||
            oldItem.adjustedStock != newItem.adjustedStock
        ) {
            payloads.add(UnavailableItemPayload.QuantityPayload)
        }
        if (oldItem.getDeliveryTimeMessage() != newItem.getDeliveryTimeMessage()) {
            payloads.add(UnavailableItemPayload.CounterMessagePayload)
        }

        // An empty list becomes null, which DiffUtil treats as a change with no payload, so the
        // row gets a full bind.
        return payloads.ifEmpty { null }
    }
}
