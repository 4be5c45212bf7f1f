/*
 * Shows one add-on group as a title, a subtitle naming the current pick and a nested list of
 * AdditionalItemViewHolder rows. Each row click flows through onChildChecked into updateSelection,
 * which keeps at most one pick in selectedData and reports the group's position, data and picks to
 * onSelectionChanged. The children share the selectedData list itself as their additions, so on
 * rebind each row reads the group's current choice. isValid checks the pick count against the
 * group's min and max.
 */
package com.calleria.feature_product.presentation.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calleria.core.merchant.entity.Additions
import com.calleria.feature_product.R
import com.calleria.store.cart.AdditionalData
import com.calleria.utils.dpToPxInt
import com.calleria.utils.ContextColors.getColor
import app.carousel.EdgeSpacingDecoration
import app.view.EdgeSpacingItemDecoration
import app.carousel.AdapterItem
import app.carousel.ItemListAdapter

class AdditionsItemViewHolder(
    val data: Additions,
    private val highlightTitle: Boolean,
    private val getAlreadySelectedChooseData: () -> List<AdditionalData>,
    private val onSelectionChanged: ((Int, Additions, List<AdditionalData>) -> Unit)? = null
) : AdapterItem(R.layout.item_addition_parent), ChooseValidator {

    private val nestedAdapter = ItemListAdapter()
    private var selectedData = mutableListOf<AdditionalData>()

    private fun updateSelection(isChecked: Boolean, data: AdditionalData, position: Int) {
        // Selection is rebuilt from scratch on every click, so the list holds one item at most.
        selectedData.clear()
        if (isChecked) {
            (nestedAdapter.getItems() as? List<AdditionalItemViewHolder>)?.forEach { child ->
                if (child.data.id != data.id) {
                    // Rows are matched by id, so every other row is cleared and only the clicked
                    // one stays checked.
                    child.updateCheckedState(false)
                }
            }
            // The list was just cleared, so this reduces to max being at least 1; with max 0
            // nothing is added and an empty list is reported.
            if (selectedData.size + 1 <= this.data.max) {
                selectedData.add(data)
            }
        }
        // Also called on uncheck, reporting an empty selection.
        onSelectionChanged?.invoke(position, this.data, selectedData)
    }

    private fun onChildChecked(
        holder: AdditionsItemViewHolder,
        position: Int,
        addTitleTv: TextView,
        isChecked: Boolean,
        data: AdditionalData
    ) {
        holder.updateSelection(isChecked, data, position)
        // Uncheck blanks the subtitle rather than restoring an earlier pick.
        addTitleTv.text = if (isChecked) data.name else ""
    }

    override fun isValid(): Boolean {
        with(data) {
            // With min 1 and max 1, no pick fails and one pick passes.
            return min <= selectedData.size && selectedData.size <= max
        }
    }

    override fun getKey(): Any = data

    @SuppressLint("SetTextI18n")
    override fun bind(container: View, position: Int, items: List<Any>?) {
        val titleTv = container.findViewById<TextView>(R.id.tv_title)
        val addTitleTv = container.findViewById<TextView>(R.id.tv_particular_addition)
        val childRv = container.findViewById<RecyclerView>(R.id.rv_addition_child)

        if (highlightTitle) {
            titleTv.setTextColor(getColor(container, R.color.additionsTitleHighlightColor))
            addTitleTv.setTextColor(getColor(container, R.color.additionsTitleColor))
        }

        titleTv.text = "${data.name}:"

        // The first bind seeds the selection from the caller; later binds show the first pick. If
        // the caller returns nothing, seeding is tried again on the next bind.
        if (selectedData.isEmpty()) {
            selectedData.addAll(getAlreadySelectedChooseData())
        } else {
            addTitleTv.text = selectedData[0].name
        }

        // Children are built when the view does not yet hold this group's adapter; later binds
        // keep the existing adapter and checked rows.
        if (childRv.adapter != nestedAdapter) {
            if (selectedData.isNotEmpty()) {
                addTitleTv.text = selectedData[0].name
            } else if (data.data.isNotEmpty()) {
                // With no pick, the subtitle falls back to the group's first item name.
                addTitleTv.text = data.data[0].name
            }
            val childList = data.data.map { data ->
                AdditionalItemViewHolder(
                    data = data,
                    mode = this.data.mode,
                    additions = selectedData,
                    choiceType = this.data.min
                ) { isChecked, child ->
                    onChildChecked(this, position, addTitleTv, isChecked, child)
                }
            }
            childRv.adapter = nestedAdapter
            childRv.setHasFixedSize(true)
            // Decorations are added only to a view that has none, so a reused RecyclerView does
            // not stack spacing.
            if (childRv.itemDecorationCount == 0) {
                childRv.addItemDecoration(EdgeSpacingItemDecoration(16.dpToPxInt()))
                childRv.addItemDecoration(EdgeSpacingDecoration(8.dpToPxInt()))
            }
            nestedAdapter.setItems(childList)
        }
    }
}
