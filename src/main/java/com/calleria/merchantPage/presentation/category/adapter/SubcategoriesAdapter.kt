/*
 * Lists subcategories and remembers which id is selected so that holders can draw it as checked. A
 * tap records the new selection and then calls the outer listener. Neither a tap nor setSelectedId
 * notifies the adapter, so visible rows show the new check state only after they rebind or after
 * updateItems refreshes everything.
 */
package com.calleria.merchantPage.presentation.category.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.inflateView
import app.fee.Subcategory
import resources.LayoutIds

class SubcategoriesAdapter(private val clickListener: (Subcategory) -> Unit) : RecyclerView.Adapter<SubcategoryViewHolder>() {

    private var subcategories: List<Subcategory> = listOf()
    private var selectedId: Int? = null

    private fun onItemClicked(subcategory: Subcategory) {
        selectedId = subcategory.id
        clickListener.invoke(subcategory)
    }

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        holder.bind(subcategories[position], selectedId)
    }

    override fun getItemCount(): Int = subcategories.size

    /**
     * Every holder gets onItemClicked, so the adapter stores the selection before the outer
     * listener runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryViewHolder =
        SubcategoryViewHolder(parent.inflateView(LayoutIds.item_subcategory), ::onItemClicked)

    @SuppressLint("NotifyDataSetChanged")
    fun updateItems(data: List<Subcategory>, selectedId: Int?) {
        this.selectedId = selectedId
        subcategories = data
        notifyDataSetChanged()
    }

    fun setSelectedId(selectedId: Int?) {
        this.selectedId = selectedId
    }
}
