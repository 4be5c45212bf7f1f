/*
 * Tells a list differ how to compare search results: two entries of the same variant count as the
 * same item, and full equality decides whether the content changed.
 */
package com.calleria.search.presentation.productSearch.nonfood.adapter

import androidx.recyclerview.widget.DiffUtil
import app.search.SearchResult

internal object ProductDiffCallback : DiffUtil.ItemCallback<SearchResult>() {
    /**
     * Fields are ignored here, so any two ProductResult entries match each other, and only
     * areContentsTheSame decides whether a product row gets rebound.
     */
    override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean {
        return if (oldItem is SearchResult.ProductResult && newItem is SearchResult.ProductResult) {
            true
        } else if (oldItem is SearchResult.Subcategories && newItem is SearchResult.Subcategories) {
            true
        } else oldItem == SearchResult.Empty && newItem == SearchResult.Empty
    }

    override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult): Boolean =
        oldItem == newItem
}
