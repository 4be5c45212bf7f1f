/*
 * Shows one group of additions as a title, a counter text and a list of chips, and tracks which
 * option of the group is selected. The chips share this item's selectedData list. Each chip click
 * runs updateSelection, which unchecks the other chips, rebuilds the selection and reports it with
 * the adapter position through onSelectionChanged. isValid compares the selection count with the
 * group's min and max.
 */
package com.calleria.feature_product.presentation.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calleria.core.merchant.entity.Additions
import com.calleria.store.cart.AdditionalData
import com.calleria.utils.ContextColors
import com.calleria.utils.dpToPxInt
import app.carousel.AdapterItem
import app.carousel.ItemListAdapter
import app.carousel.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration
import product.nav.ColorRes
import product.nav.LayoutRes
import product.nav.ResourceIds

class AdditionalGroupItem(
    private val additions: Additions,
    private val highlight: Boolean,
    private val alreadySelectedProvider: () -> List<AdditionalData>,
    private val onSelectionChanged: ((Int, Additions, List<AdditionalData>) -> Unit)? = null
) : AdapterItem(LayoutRes.itemAdditions), ChooseValidator {

    private val innerAdapter: ItemListAdapter = ItemListAdapter()
    /**
     * Starts empty and is filled from alreadySelectedProvider on bind; it is the same list handed
     * to every chip, so chips bound later read the current selection.
     */
    private var selectedData: MutableList<AdditionalData> = mutableListOf()

    override fun isValid(): Boolean {
        val selectedSize = selectedData.size
        // For example, with min 1 and max 1, an empty selection fails and one selected option
        // passes.
        return additions.min <= selectedSize && selectedSize <= additions.max
    }

    private fun updateSelection(isSelected: Boolean, selected: AdditionalData, position: Int) {
        // The group keeps at most one option: the list is cleared on every toggle, and unchecking
        // leaves it empty.
        selectedData.clear()
        if (isSelected) {
            (innerAdapter.getItems() as? List<AdditionalChipItem>)?.let { items ->
                for (chipItem in items) {
                    if (chipItem.getKey().id != selected.id) {
                        chipItem.setChecked(false)
                    }
                }
            }
            // The list was just cleared, so this reduces to max being at least 1; with max 0
            // nothing is added.
            if (selectedData.size + 1 <= additions.max) {
                selectedData.add(selected)
            }
        }
        onSelectionChanged?.invoke(position, additions, selectedData)
    }

    @SuppressLint("SetTextI18n")
    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val capTextView = view.findViewById<TextView>(ResourceIds.additionsTitle)
        val counterTextView = view.findViewById<TextView>(ResourceIds.additionsSelected)
        val recyclerView = view.findViewById<RecyclerView>(ResourceIds.additionsRecycler)

        if (highlight) {
            capTextView.setTextColor(ContextColors.getColor(view, ColorRes.highlightPrimary))
            counterTextView.setTextColor(ContextColors.getColor(view, ColorRes.highlightSecondary))
        }
        capTextView.text = "${additions.name}:"
        // An empty selection is refilled from the provider on every bind until something is
        // selected.
        if (selectedData.isEmpty()) {
            selectedData.addAll(alreadySelectedProvider())
        } else {
            counterTextView.text = selectedData[0].name
        }

        // Setup runs once per adapter; a rebound view that already has this item's adapter keeps
        // its existing chips.
        if (recyclerView.adapter !== innerAdapter) {
            when {
                selectedData.isNotEmpty() -> {
                    counterTextView.text = selectedData[0].name
                }

                additions.data.isNotEmpty() -> {
                    counterTextView.text = additions.data[0].name
                }
            }

            recyclerView.adapter = innerAdapter
            recyclerView.setHasFixedSize(true)
            // Decorations are added only to a RecyclerView that has none, so a reused view does
            // not stack spacing.
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(EdgeSpacingItemDecoration(dpToPxInt(16)))
                recyclerView.addItemDecoration(EdgeSpacingDecoration(dpToPxInt(8)))
            }
            innerAdapter.submitItems(additions.data.map { additionsData ->
                AdditionalChipItem(
                    additionsData,
                    additions.mode,
                    selectedData,
                    position = additions.min,
                    onItemToggled = { isChecked, additionalData ->
                        updateSelection(isChecked, additionalData, position)
                        counterTextView.text = if (isChecked) {
                            additionalData.name
                        } else {
                            ""
                        }
                    })
            })
        }
    }

    override fun getKey(): Any = additions
}
