package com.calleria.merchant.presentation.category.prime.adapter

import androidx.recyclerview.widget.DiffUtil
import menu.items.MenuItem2

class PrimeCategoryDiffCallback : DiffUtil.ItemCallback<MenuItem2>() {

    override fun areItemsTheSame(oldItem: MenuItem2, newItem: MenuItem2): Boolean {
        return when {
            // MerchantProductsItem entries match by their merchant id; full equality then decides
            // content changes.
            oldItem is MenuItem2.MerchantProductsItem && newItem is MenuItem2.MerchantProductsItem -> oldItem.merchantInfo.id == newItem.merchantInfo.id
            // Any two BrimeDexItem entries count as the same item; only their data decides
            // whether it is redrawn.
            oldItem is MenuItem2.BrimeDexItem && newItem is MenuItem2.BrimeDexItem -> true
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: MenuItem2, newItem: MenuItem2): Boolean {
        return when {
            oldItem is MenuItem2.MerchantProductsItem && newItem is MenuItem2.MerchantProductsItem -> oldItem == newItem
            oldItem is MenuItem2.BrimeDexItem && newItem is MenuItem2.BrimeDexItem -> oldItem.data == newItem.data
            else -> false
        }
    }
}
