/*
 * Tells DiffUtil when two cart blocks are the same row, whether that row changed, and which
 * partial-update markers to send. Every branch requires both blocks to be the same type. Loading
 * stubs never rebind. Delivery option blocks compare selected fields and send a bare Unit.
 * Sub-cart, unavailable sub-cart and recommendation blocks always count as changed, so their
 * marker lists decide what the delegates refresh.
 */
package com.obnerel.albevo.valvabex.presentation.delegate.block

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import cart.blocks.BlockItem
import cart.blocks.DeliveryOptionsListBlock
import cart.blocks.DeliveryOptionsSwitcherBlock
import cart.blocks.LoadingStubBlock
import cart.blocks.RecommendationsBlock
import cart.blocks.SubCartBlock
import cart.blocks.UnavailableSubCartBlock

class BlockItemDiffCallback : DiffUtil.ItemCallback<BlockItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: BlockItem, newItem: BlockItem): Boolean {
        return when {
            // Stubs carry nothing to show, so an unchanged stub is never rebound.
            oldItem is LoadingStubBlock && newItem is LoadingStubBlock -> true

            oldItem is DeliveryOptionsListBlock && newItem is DeliveryOptionsListBlock ->
                oldItem.editable == newItem.editable &&
                    oldItem.items == newItem.items &&
                    oldItem.selectedIndex == newItem.selectedIndex

            // Only the option's title, subtitle, enabled and selected flags, plus editable and
            // checked, decide a rebind. Any other difference in the option is ignored.
            oldItem is DeliveryOptionsSwitcherBlock && newItem is DeliveryOptionsSwitcherBlock ->
                oldItem.editable == newItem.editable &&
                    oldItem.switcherOption.title == newItem.switcherOption.title &&
                    oldItem.switcherOption.subtitle == newItem.switcherOption.subtitle &&
                    oldItem.switcherOption.enabled == newItem.switcherOption.enabled &&
                    oldItem.switcherOption.selected == newItem.switcherOption.selected &&
                    oldItem.checked == newItem.checked

            // Sub-cart and recommendation blocks are always rebound through their change payloads
            oldItem is SubCartBlock && newItem is SubCartBlock -> false

            oldItem is UnavailableSubCartBlock && newItem is UnavailableSubCartBlock -> false

            oldItem is RecommendationsBlock && newItem is RecommendationsBlock -> false

            else -> false
        }
    }

    override fun areItemsTheSame(oldItem: BlockItem, newItem: BlockItem): Boolean {
        return when {
            oldItem is LoadingStubBlock && newItem is LoadingStubBlock -> true

            // Any two blocks of this type, and of the single-instance types below, match whatever
            // their content. A new list therefore swaps data into the existing row rather than
            // removing it and inserting another.
            oldItem is DeliveryOptionsListBlock && newItem is DeliveryOptionsListBlock -> true

            oldItem is DeliveryOptionsSwitcherBlock && newItem is DeliveryOptionsSwitcherBlock -> true

            // Sub-carts match by item data id, so for ids 1 and 2 the old row is removed and a new
            // one inserted.
            oldItem is SubCartBlock && newItem is SubCartBlock -> oldItem.itemData.id == newItem.itemData.id

            oldItem is UnavailableSubCartBlock && newItem is UnavailableSubCartBlock -> true

            oldItem is RecommendationsBlock && newItem is RecommendationsBlock -> true

            else -> false
        }
    }

    /**
     * DiffUtil asks for a payload only for matched rows whose contents differ; null means a plain
     * full rebind.
     */
    override fun getChangePayload(oldItem: BlockItem, newItem: BlockItem): Any? {
        return when {
            oldItem is LoadingStubBlock && newItem is LoadingStubBlock -> null

            // A non-null payload lets the default item animator reuse the same holder instead of
            // cross-fading it.
            oldItem is DeliveryOptionsListBlock && newItem is DeliveryOptionsListBlock -> Unit

            oldItem is DeliveryOptionsSwitcherBlock && newItem is DeliveryOptionsSwitcherBlock -> Unit

            // ItemsPayload always comes first, followed by one marker per changed field; if only
            // editable differs, the list is ItemsPayload, StatePayload.
            oldItem is SubCartBlock && newItem is SubCartBlock -> buildList {
                add(BlockPayload.ItemsPayload)
                if (oldItem.editable != newItem.editable) add(BlockPayload.StatePayload)
                if (oldItem.branchData != newItem.branchData) add(BlockPayload.BranchDataPayload)
                if (oldItem.deliveryTimeData != newItem.deliveryTimeData) add(BlockPayload.DeliveryTimeDataPayload)
                if (oldItem.infoMessages != newItem.infoMessages) add(BlockPayload.InfoMessagesPayload)
            }

            oldItem is UnavailableSubCartBlock && newItem is UnavailableSubCartBlock -> buildList {
                add(DeliveryOptionPayload.DeliveryItemsPayload)
                if (oldItem.editable != newItem.editable) add(DeliveryOptionPayload.DeliveryStatePayload)
            }

            oldItem is RecommendationsBlock && newItem is RecommendationsBlock -> buildList {
                add(ItemsPayload)
                if (oldItem.editable != newItem.editable) add(StatePayload)
            }

            else -> null
        }
    }
}
