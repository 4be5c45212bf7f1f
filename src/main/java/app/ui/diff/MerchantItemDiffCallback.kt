/*
 * DiffUtil callback for merchant items. Items with the same id are the same entry, and full equals
 * decides whether that entry's content changed.
 */
package app.ui.diff

import androidx.recyclerview.widget.DiffUtil
import com.calleria.core.merchant.entity.MerchantItem

class MerchantItemDiffCallback : DiffUtil.ItemCallback<MerchantItem>() {
    override fun areItemsTheSame(oldItem: MerchantItem, newItem: MerchantItem): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: MerchantItem, newItem: MerchantItem): Boolean = oldItem == newItem
}
