/*
 * Tells DiffUtil how to compare owner rows, which wrap MenuData, and guest rows, which wrap
 * MemberLineItem. areItemsTheSame decides identity and never pairs an owner row with a guest row.
 * For matched pairs, areContentsTheSame compares the displayed fields. getChangePayload then turns
 * each differing field into an ItemPayload naming the part of the row to redraw. DiffUtil calls
 * these methods in that order, and the payload step runs only for pairs that match as items but
 * differ in contents.
 */
package grouporder.ui

import androidx.recyclerview.widget.DiffUtil

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.MemberLineItem

class GroupOrderDiffCallback: DiffUtil.ItemCallback<GroupOrderItem>() {
    override fun areItemsTheSame(oldItem: GroupOrderItem, newItem: GroupOrderItem): Boolean {
        if (oldItem is GroupOrderOwnerUiItem && newItem is GroupOrderOwnerUiItem) {
            // Price is part of owner identity, so rows with the same productId but prices of 10.0
            // and 12.0 count as different items.
            return oldItem.itemData.productId == newItem.itemData.productId &&
                    oldItem.itemData.price == newItem.itemData.price
        } else if (oldItem is GroupOrderGuestUiItem && newItem is GroupOrderGuestUiItem) {
            // Guest rows are matched on productId alone; quantity or price changes are treated as
            // content changes.
            return oldItem.itemData.productId == newItem.itemData.productId
        }
        // An owner item never turns into a guest item, nor a guest item into an owner item
        else if ((oldItem is GroupOrderOwnerUiItem && newItem is GroupOrderGuestUiItem) ||
            (oldItem is GroupOrderGuestUiItem && newItem is GroupOrderOwnerUiItem)) {
            return false
        }

        // Any other pairing counts as the same item.
        return true
    }

    /**
     * Checks exactly the nine fields that the guest branch of getChangePayload checks, so any
     * guest content difference produces at least one payload. productId is left out because
     * areItemsTheSame already matched it.
     */
    private fun isLineItemContentEqual(
        item: MemberLineItem,
        other: MemberLineItem
    ): Boolean = item.quantity == other.quantity &&
            item.price == other.price &&
            item.discount == other.discount &&
            item.choiceGroupName == other.choiceGroupName &&
            item.choiceGroupNameAr == other.choiceGroupNameAr &&
            item.isFreeItem == other.isFreeItem &&
            item.imageUrl == other.imageUrl &&
            item.productName == other.productName &&
            item.productNameAr == other.productNameAr


    override fun areContentsTheSame(
        oldItem: GroupOrderItem,
        newItem: GroupOrderItem
    ): Boolean {
        // Description is compared here but has no payload of its own, so when only the description
        // differs, getChangePayload returns null.
        if (oldItem is GroupOrderOwnerUiItem && newItem is GroupOrderOwnerUiItem) {
            // Addons are compared too, since they feed the description text of the row.
            return oldItem.itemData.productId == newItem.itemData.productId &&
                    oldItem.itemData.name == newItem.itemData.name &&
                    oldItem.itemData.images == newItem.itemData.images &&
                    oldItem.itemData.price == newItem.itemData.price &&
                    oldItem.itemData.discount == newItem.itemData.discount &&
                    oldItem.itemData.description == newItem.itemData.description &&
                    oldItem.itemData.basePrice == newItem.itemData.basePrice &&
                    oldItem.itemData.position == newItem.itemData.position &&
                    oldItem.itemData.addons == newItem.itemData.addons
        }
        else if (oldItem is GroupOrderGuestUiItem && newItem is GroupOrderGuestUiItem) {
            // Delegates to isLineItemContentEqual, which keeps this check in step with the guest
            // payload fields.
            return isLineItemContentEqual(oldItem.itemData, newItem.itemData)
        }
        else if (oldItem is GroupOrderOwnerUiItem && newItem is GroupOrderGuestUiItem) {
            return false
        }

        return true
    }

    /**
     * Builds the list in the order the fields are checked. A field can map to the same payload as
     * another, so the list may hold duplicates. For example, if both price and discount change,
     * the result is [PricePayload, PricePayload].
     */
    override fun getChangePayload(
        oldItem: GroupOrderItem,
        newItem: GroupOrderItem
    ): List<ItemPayload>? {
        // ArrayList keeps insertion order, so the payload order follows the check order below.
        val changes = arrayListOf<ItemPayload>()
        if (oldItem is GroupOrderOwnerUiItem && newItem is GroupOrderOwnerUiItem) {
            if (oldItem.itemData.name != newItem.itemData.name) {
                changes.add(ItemPayload.TitlePayload)
            }
            if (oldItem.itemData.images != newItem.itemData.images) {
                changes.add(ItemPayload.ImagePayload)
            }
            // Price, discount and basePrice all map to PricePayload, since each one affects the
            // price shown in the row.
            if (oldItem.itemData.price != newItem.itemData.price) {
                changes.add(ItemPayload.PricePayload)
            }
            if (oldItem.itemData.discount != newItem.itemData.discount) {
                changes.add(ItemPayload.PricePayload)
            }
            if (oldItem.itemData.basePrice != newItem.itemData.basePrice) {
                changes.add(ItemPayload.PricePayload)
            }
            // A change in position is reported as QuantityPayload.
            if (oldItem.itemData.position != newItem.itemData.position) {
                changes.add(ItemPayload.QuantityPayload)
            }
            if (oldItem.itemData.addons != newItem.itemData.addons) {
                changes.add(ItemPayload.DescriptionPayload)
            }
        } else if (oldItem is GroupOrderGuestUiItem && newItem is GroupOrderGuestUiItem) {
            if (oldItem.itemData.quantity != newItem.itemData.quantity) {
                changes.add(ItemPayload.QuantityPayload)
            }
            if (oldItem.itemData.price != newItem.itemData.price) {
                changes.add(ItemPayload.PricePayload)
            }
            if (oldItem.itemData.discount != newItem.itemData.discount) {
                changes.add(ItemPayload.PricePayload)
            }
            // The choice group names in both languages and the free-item flag all feed
            // DescriptionPayload.
            if (oldItem.itemData.choiceGroupName != newItem.itemData.choiceGroupName) {
                changes.add(ItemPayload.DescriptionPayload)
            }
            if (oldItem.itemData.choiceGroupNameAr != newItem.itemData.choiceGroupNameAr) {
                changes.add(ItemPayload.DescriptionPayload)
            }
            if (oldItem.itemData.isFreeItem != newItem.itemData.isFreeItem) {
                changes.add(ItemPayload.DescriptionPayload)
            }
            if (oldItem.itemData.imageUrl != newItem.itemData.imageUrl) {
                changes.add(ItemPayload.ImagePayload)
            }
            // Both language variants of the product name map to TitlePayload.
            if (oldItem.itemData.productName != newItem.itemData.productName) {
                changes.add(ItemPayload.TitlePayload)
            }
            if (oldItem.itemData.productNameAr != newItem.itemData.productNameAr) {
                changes.add(ItemPayload.TitlePayload)
            }
        }

        // Returns null rather than an empty list when nothing matched, so DiffUtil gets no payload
        // and the row is bound in full.
        return if (changes.isEmpty()) null else changes
    }

}
