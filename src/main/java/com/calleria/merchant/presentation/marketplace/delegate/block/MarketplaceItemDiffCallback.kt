/*
 * Tells DiffUtil when two catalog entries are the same item. Header sections match by merchant id,
 * and labeled sections match by header title and count. Any other pair never matches, including a
 * header section paired with a labeled one.
 */
package com.calleria.merchant.presentation.marketplace.delegate.block

import androidx.recyclerview.widget.DiffUtil
import app.catalog.model.ItemsHeaderSection
import app.catalog.model.LabeledSection
import app.catalog.model.ProductItem

/**
 * Marketplace product item diff callback.
 */
class MarketplaceItemDiffCallback : DiffUtil.ItemCallback<ProductItem>() {

    override fun areItemsTheSame(oldItem: ProductItem, newItem: ProductItem): Boolean =
        if ((oldItem is ItemsHeaderSection) && (newItem is ItemsHeaderSection)) {
            oldItem.header.merchant.id == newItem.header.merchant.id
        } else (
            (oldItem is LabeledSection) &&
                (newItem is LabeledSection) &&
                (oldItem.header.title == newItem.header.title) &&
                (oldItem.header.count == newItem.header.count)
            )

    /**
     * Returning false marks every matched item as changed, so DiffUtil always rebinds it instead
     * of skipping it.
     */
    override fun areContentsTheSame(oldItem: ProductItem, newItem: ProductItem) = false
}
