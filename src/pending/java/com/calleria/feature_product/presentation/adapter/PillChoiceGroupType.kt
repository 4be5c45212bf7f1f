/*
 * Binds one row of pill choices for an Additions group: a title, a label for the current choice
 * and a nested list of EstimationState items. renderView seeds the shared selected list from
 * getAlreadySelectedChooseData and, once per adapter attach, builds items that all hold that same
 * list. An item click goes to updateSelection, which rebuilds the list, unchecks the other items
 * and passes the result to onSelectionChanged. isValid then checks the selection count against the
 * group's min and max.
 */
package com.calleria.feature_product.presentation.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import callback.ComposableSlot
import com.calleria.core.merchant.entity.Additions
import com.calleria.store.cart.AdditionalData
import com.calleria.ui.base.adapter.BaseRecyclerAdapter
import com.calleria.ui.base.adapter.FieldBinder
import com.calleria.utils.dp
import com.calleria.utils.resolveColor
import decoration.PaddingItemDecoration
import decoration.SpaceItemDecoration
import res.R

internal class PillChoiceGroupType(
        private val data: Additions,
        private val highlighted: Boolean,
        private val getAlreadySelectedChooseData: () -> List<AdditionalData>,
        private val onSelectionChanged: ComposableSlot<
                Int /*position*/,
                Additions /*type*/,
                List<AdditionalData> /*selected items*/,
                Unit>? = null)
    : FieldBinder(R.layout.item_pill_choice_group), ChoiceGroupRow {

    private val adapter = BaseRecyclerAdapter()
    /**
     * Passed by reference to each EstimationState built in renderView; the code here mutates it in
     * place and never replaces it.
     */
    private var selected = mutableListOf<AdditionalData>()

    private fun updateSelection(
            wasSelected: Boolean,
            additionalData: AdditionalData,
            position: Int
    ) {
        // Cleared first, so the selection holds at most one item after each click.
        selected.clear()

        if (wasSelected) {
            // if wasSelected, clear selection from the other items of the adapter
            (adapter.getItems() as? List<EstimationState>)?.forEach {
                if (it.additionalData.id != additionalData.id) it.setChecked(false)
            }
            // if wasSelected add to selection
            if (selected.size + 1 <= data.maxCount) {
                selected.add(additionalData)
            }
        }

        onSelectionChanged?.invoke(
                position,
                data,
                selected
        )
    }

    override fun getAdditions() = data

    override fun isValid(): Boolean {
        val min = data.minCount
        val max = data.maxCount
        val current = selected.size

        // Example: minCount 1 and maxCount 1 with nothing selected gives 0 in 1..1, so the group
        // is invalid.
        return current in min..max
    }

    @SuppressLint("SetTextI18n")
    override fun renderView(view: View, pos: Int, payloads: List<Any>?) {
        val title = view.findViewById<TextView>(R.id.pill_choice_title)
        val value = view.findViewById<TextView>(R.id.pill_choice_value)
        val list = view.findViewById<RecyclerView>(R.id.pill_choice_list)

        if (highlighted) {
            title.setTextColor(view.resolveColor(R.color.highlighted_title))
            value.setTextColor(view.resolveColor(R.color.highlighted_value))
        }

        title.text = data.name + ":"

        // Seeds from the caller's saved choices only while empty; a later bind with a selection
        // shows its first name instead.
        if (selected.isEmpty()) {
            selected.addAll(getAlreadySelectedChooseData())
        } else {
            value.text = selected[0].name
        }

        // The adapter and its items are built when the view does not yet hold this group's adapter;
        // on rebind the click callbacks keep the pos and value label from that bind.
        if (list.adapter !== adapter) {
            if (selected.isNotEmpty()) {
                value.text = selected[0].name
            } else if (data.items.isNotEmpty()) {
                value.text = data.items[0].name
            }

            list.adapter = adapter
            list.setHasFixedSize(true)

            // The guard keeps the spacing and padding from stacking when a recycled view gets this
            // adapter again.
            if (list.itemDecorationCount == 0) {
                list.addItemDecoration(SpaceItemDecoration(16.dp))
                list.addItemDecoration(PaddingItemDecoration(8.dp))
            }

            val items = data.items.map {
                EstimationState(
                    additionalData = it,
                    type = data.type,
                    selected = selected,
                    required = data.minCount
                ) { wasSelected, data ->
                    updateSelection(wasSelected, data, pos)
                    // Clears the label when the clicked pill was deselected.
                    value.text = if (wasSelected) data.name else ""
                }
            }
            adapter.setItems(items)
        }
    }

}
