/*
 * Shows search results in a grid built from adapter delegates, diffing list updates in the
 * background with ProductDiffCallback. When attached to a RecyclerView, it gives the grid's layout
 * manager a SearchSpanSizeLookup that reads the current item at each adapter position.
 */
package com.calleria.search.presentation.productSearch.nonfood.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.SearchResult

class CommerceProductSearchAdapter constructor(
    vararg delegates: AdapterDelegate<List<SearchResult>>
) : AsyncListDifferDelegationAdapter<SearchResult>(ProductDiffCallback, *delegates) {

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Throws if the RecyclerView has no layout manager or one that is not a GridLayoutManager,
        // so set the grid first.
        val layoutManager = (recyclerView.layoutManager as GridLayoutManager)
        layoutManager.spanSizeLookup = getSpanSizeLookup()
    }

    private fun getSpanSizeLookup(): SearchSpanSizeLookup {
        // The lookup resolves adapter positions to their items.
        return SearchSpanSizeLookup { position: Int -> items[position] }
    }

    companion object
}
