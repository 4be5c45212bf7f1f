package com.calleria.search.presentation.productSearch.nonfood.adapter

import adapterdelegate.DelegationAdapter
import adapterdelegate.ItemFieldChangeListener
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import model.FieldBinder

class CommerceProductSearchAdapter constructor(
    vararg delegates: ItemFieldChangeListener<List<FieldBinder>>
) : DelegationAdapter<FieldBinder>(CommerceProductSearchDiffCallback, *delegates) {

    /**
     * Span sizes are installed on attach so every grid using this adapter gets them without extra
     * setup.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The cast throws ClassCastException if the RecyclerView has no GridLayoutManager, and
        // gets null-cast failure if none is set; attach only to grid lists.
        val layoutManager = (recyclerView.layoutManager as GridLayoutManager)
        layoutManager.spanSizeLookup = getSpanSizeLookup()
    }

    private fun getSpanSizeLookup(): FieldValidator {
        // The lookup resolves adapter positions to their items.
        return FieldValidator { position: Int -> items[position] }
    }

    companion object
}
