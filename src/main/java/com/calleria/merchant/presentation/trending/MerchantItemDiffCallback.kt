/*
 * Lets list diffing match merchant items by id and redraw a matched item only when its name
 * changes.
 */
package com.calleria.merchant.presentation.trending

import androidx.recyclerview.widget.DiffUtil
import com.calleria.core.merchant.entity.MerchantItem

class MerchantItemDiffCallback: DiffUtil.ItemCallback<MerchantItem>(){
    override fun areItemsTheSame(oldItem: MerchantItem, newItem: MerchantItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MerchantItem, newItem: MerchantItem): Boolean {
        // Other fields are ignored when comparing contents.
        return oldItem.name == newItem.name
    }
}
