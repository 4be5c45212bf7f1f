package com.albevo.feature_shop_list_builder.presentation.presentation.result.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * DiffUtil callback for efficient list updates
 */
class ResultDiffCallback : DiffUtil.ItemCallback<AdapterItem>() {
    /**
     * Any two items of the same class count as the same item, so the content check below decides
     * whether a row is redrawn.
     */
    override fun areItemsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        // Items of the same type are treated as the same item
        return oldItem::class == newItem::class
    }

    /**
     * Uses the data class equality, which for ResultType also compares each SearchProductItem.
     */
    override fun areContentsTheSame(oldItem: AdapterItem, newItem: AdapterItem): Boolean {
        // Compare the actual content
        return oldItem == newItem
    }
}
