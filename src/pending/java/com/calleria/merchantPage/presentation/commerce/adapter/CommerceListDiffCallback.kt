/*
 * Tells DiffUtil when two commerce list rows are the same row and when their contents match, so
 * the adapter can animate changes. Both methods check that old and new rows are the same subtype,
 * and any mismatch of types gives false. Group rows compare their section item by item after
 * sorting each side by product.sortKey, so items can change order inside a section without the
 * section counting as changed. Every other subtype is matched by id or value for identity and by
 * equals for contents.
 */
package com.calleria.merchantPage.presentation.commerce.adapter

import commercelist.CommerceListItem2
import commercelist.Price
import commercelist.Promo
import commercelist.Title
import androidx.recyclerview.widget.DiffUtil
import commerceitems.CommerceItem
import java.util.Comparator

object CommerceListDiffCallback : DiffUtil.ItemCallback<CommerceListItem2>() {

    private class FirstItemKeyComparator : Comparator<CommerceItem> {
        override fun compare(o1: CommerceItem, o2: CommerceItem): Int {
            return compareValues(o1.product.sortKey, o2.product.sortKey)
        }
    }

    private class SecondItemKeyComparator : Comparator<CommerceItem> {
        override fun compare(o1: CommerceItem, o2: CommerceItem): Int {
            return compareValues(o1.product.sortKey, o2.product.sortKey)
        }
    }

    /**
     * Returns false at once if the section id or item count differs. Otherwise it sorts both lists
     * by product.sortKey and applies compare to the items at each index. For example, old [B(2),
     * A(1)] and new [A(1), B(2)] both sort to [A, B] and match. Two empty sections with the same
     * id count as equal.
     */
    private fun areListsEqual(
        oldItem: CommerceListItem2.Group,
        newItem: CommerceListItem2.Group,
        compare: (CommerceItem, CommerceItem) -> Boolean,
    ): Boolean {
        return when {
            (oldItem.section.id != newItem.section.id) -> false
            (oldItem.section.items.size != newItem.section.items.size) -> false
            else -> {
                val oldItems = oldItem.section.items.sortedWith(FirstItemKeyComparator())
                val newItems = newItem.section.items.sortedWith(SecondItemKeyComparator())

                // The return false leaves areListsEqual itself, because forEachIndexed is inline.
                // The size check above keeps newItems[index] in range.
                oldItems.forEachIndexed { index, oldChild ->
                    if (!compare.invoke(oldChild, newItems[index])) return false
                }
                true
            }
        }
    }

    override fun areItemsTheSame(
        oldItem: CommerceListItem2,
        newItem: CommerceListItem2
    ): Boolean = when {
        (oldItem is CommerceListItem2.Group && newItem is CommerceListItem2.Group) -> {
            // For identity only products are compared and rank is ignored, so a rank change shows
            // up in areContentsTheSame as a content change and the row is rebound in place.
            areListsEqual(oldItem, newItem) { old, new ->
                old.product == new.product
            }
        }
        (oldItem is CommerceListItem2.Header && newItem is CommerceListItem2.Header) -> oldItem.id == newItem.id
        (oldItem is CommerceListItem2.Footer && newItem is CommerceListItem2.Footer) -> oldItem.id == newItem.id
        (oldItem is CommerceListItem2.Banner && newItem is CommerceListItem2.Banner) -> oldItem.value == newItem.value
        (oldItem is CommerceListItem2.Divider && newItem is CommerceListItem2.Divider) -> true
        (oldItem is Title && newItem is Title) -> oldItem.id == newItem.id
        (oldItem is Price && newItem is Price) -> oldItem.id == newItem.id
        (oldItem is Promo && newItem is Promo) -> oldItem.id == newItem.id
        else -> false
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted. Groups also compare rank
     * here.
     */
    override fun areContentsTheSame(
        oldItem: CommerceListItem2,
        newItem: CommerceListItem2
    ): Boolean = when {
        (oldItem is CommerceListItem2.Group && newItem is CommerceListItem2.Group) -> {
            areListsEqual(oldItem, newItem) { old, new ->
                old.product == new.product && old.rank == new.rank
            }
        }
        (oldItem is CommerceListItem2.Header && newItem is CommerceListItem2.Header) -> oldItem == newItem
        (oldItem is CommerceListItem2.Footer && newItem is CommerceListItem2.Footer) -> oldItem == newItem
        (oldItem is CommerceListItem2.Banner && newItem is CommerceListItem2.Banner) -> oldItem == newItem
        (oldItem is CommerceListItem2.Divider && newItem is CommerceListItem2.Divider) -> oldItem == newItem
        (oldItem is Title && newItem is Title) -> oldItem == newItem
        (oldItem is Price && newItem is Price) -> oldItem == newItem
        (oldItem is Promo && newItem is Promo) -> oldItem == newItem
        else -> false
    }
}
