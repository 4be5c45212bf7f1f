/*
 * Renders search results through pluggable adapter delegates and diffs list updates off the main
 * thread with ProductDiffCallback. Once the adapter is attached, it gives the grid a span lookup
 * that reads items from the adapter's current list, so each row's width depends on its result
 * type.
 */
package com.calleria.search.presentation.productSearch.nonfood.adapter

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import app.search.SearchResult

internal class SearchHistoryAdapter(
    vararg delegates: AdapterDelegate<List<SearchResult>>
) : AsyncListDifferDelegationAdapter<SearchResult>(ProductDiffCallback, *delegates) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup = createSpanSizeLookup()
    }

    private fun createSpanSizeLookup(): SearchSpanSizeLookup =
        SearchSpanSizeLookup(::getItemAt)

    /**
     * Positions come from the grid, so they must fall within the current list.
     */
    private fun getItemAt(position: Int): SearchResult = items.get(position)

    companion object
}
