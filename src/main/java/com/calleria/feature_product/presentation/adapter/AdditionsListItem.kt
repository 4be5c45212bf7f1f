/*
 * List item for one group of additions, with a nested adapter of checkbox rows. The rows share
 * selectedData with this item, and each check change goes through updateSelection, which keeps the
 * list within the group's mode and max and reports it with the item's position. isValid tests the
 * current count against min and max.
 */
package com.calleria.feature_product.presentation.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calleria.core.merchant.entity.Additions
import com.calleria.store.cart.AdditionalData
import com.calleria.utils.ContextColors
import app.carousel.AdapterItem
import app.carousel.ItemListAdapter
import product.nav.ColorRes
import product.nav.LayoutRes
import product.nav.ResourceIds

/**
 * Group of addition rows with check boxes, shown in the page's list view; the selection is checked
 * against the group's min and max.
 */
class AdditionsListItem(
    private val additions: Additions,
    private val highlight: Boolean,
    private val alreadySelectedProvider: () -> List<AdditionalData>,
    private val onSelectionChanged: ((Int, Additions, List<AdditionalData>) -> Unit)? = null
) : AdapterItem(LayoutRes.itemAdditions), ChooseValidator {

    /**
     * Created once per item and attached to a RecyclerView only once, so the rows keep their state
     * between binds.
     */
    private val innerAdapter: ItemListAdapter = ItemListAdapter()
    private var selectedData: MutableList<AdditionalData> = mutableListOf()

    /**
     * Example: with min 1 and max 2, zero picks are invalid and one or two are valid.
     */
    override fun isValid(): Boolean = selectedData.size in additions.min..additions.max

    private fun updateSelection(isSelected: Boolean, selected: AdditionalData, position: Int) {
        if (isSelected) {
            // In single mode the earlier pick is dropped and every other row is unchecked before
            // the new one is added.
            if (additions.mode.single) {
                selectedData.clear()
                (innerAdapter.getItems() as? List<AdditionalCheckboxItem>)?.forEach { item ->
                    if ((item.getKey() as AdditionalData).id != selected.id) item.setChecked(false)
                }
            }
            // The list never grows past max. With max 3 and three picked, a fourth check leaves
            // the list at three.
            if (selectedData.size < additions.max) selectedData.add(selected)
        } else {
            // Matched by id, so a removal drops every entry with that id.
            selectedData.removeAll { it.id == selected.id }
        }
        onSelectionChanged?.invoke(position, additions, selectedData)
    }

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val capTextView = view.findViewById<TextView>(ResourceIds.additionsTitle)
        val counterTextView = view.findViewById<TextView>(ResourceIds.additionsSelected)
        val recyclerView = view.findViewById<RecyclerView>(ResourceIds.additionsRecycler)

        if (highlight) {
            capTextView.setTextColor(ContextColors.getColor(view, ColorRes.highlightPrimary))
            counterTextView.setTextColor(ContextColors.getColor(view, ColorRes.highlightSecondary))
        }
        capTextView.text = additions.name
        // Loads the already chosen additions only while nothing is picked, so picks made here are
        // not replaced on a rebind.
        if (selectedData.isEmpty()) selectedData.addAll(alreadySelectedProvider())
        counterTextView.text = "${selectedData.size}/${additions.max}"

        // The rows are built only the first time; their callbacks keep the position and counter
        // view from that bind.
        if (recyclerView.adapter !== innerAdapter) {
            recyclerView.adapter = innerAdapter
            innerAdapter.submitItems(additions.data.map { additionalData ->
                AdditionalCheckboxItem(
                    view.context,
                    additionalData,
                    highlight,
                    additions.mode,
                    selectedData,
                    onCheckedChange = { isChecked, data ->
                        updateSelection(isChecked, data, position)
                        counterTextView.text = "${selectedData.size}/${additions.max}"
                    })
            })
        }
    }

    /**
     * The item's identity for the outer list is its Additions group.
     */
    override fun getKey(): Any = additions
}
