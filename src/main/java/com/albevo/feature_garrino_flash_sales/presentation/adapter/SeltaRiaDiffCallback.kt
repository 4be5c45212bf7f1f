package com.albevo.feature_garrino_flash_sales.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * areItemsTheSame matches on class only, so content changes within a type rebind in place rather
 * than animating as insert or remove.
 */
internal class SeltaRiaDiffCallback : DiffUtil.ItemCallback<SeltaRiaItem>() {
    override fun areContentsTheSame(oldItem: SeltaRiaItem, newItem: SeltaRiaItem) =
            oldItem == newItem

    // Items of the same type are treated as the same item
    override fun areItemsTheSame(oldItem: SeltaRiaItem, newItem: SeltaRiaItem) =
            oldItem::class == newItem::class
}
