/*
 * DiffUtil callback that matches merchants by id and rebinds a matched row only when the two items
 * are unequal.
 */
package com.calleria.forefront.homepage.presentation.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calleria.core.merchant.entity.MerchantItem

class MerchantDiffCallback : DiffUtil.ItemCallback<MerchantItem>() {

    override fun areItemsTheSame(oldItem: MerchantItem, newItem: MerchantItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MerchantItem, newItem: MerchantItem): Boolean {
        // Reached only for items already matched by id above.
        return oldItem == newItem
    }
}
