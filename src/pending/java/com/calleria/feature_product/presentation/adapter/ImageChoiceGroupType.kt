/*
 * A recycler row for one addition group, whose choices are shown as ImageChoiceItem children in a
 * nested list. renderView sets the title and the current value, seeds the selection from
 * getAlreadySelectedChooseData, and builds the children only when the view lacks this row's
 * adapter. Child toggles go through updateSelection, which leaves at most one item checked and
 * reports to onSelectionChanged with the row position. isValid compares the selection count with
 * the group's min and max.
 */
package com.calleria.feature_product.presentation.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calleria.core.merchant.entity.Additions
import com.calleria.store.cart.AdditionalData
import com.calleria.ui.base.adapter.BaseRecyclerAdapter
import com.calleria.ui.base.adapter.BaseRecyclerItem
import com.calleria.utils.ColorUtils
import com.calleria.utils.DimensUtils
import app.carousel.EdgeSpacingDecoration
import app.carousel.ItemSpacingDecoration
import product.R

class ImageChoiceGroupType(
    private val data: Additions,
    private val highlighted: Boolean,
    private val getAlreadySelectedChooseData: () -> List<AdditionalData>,
    private val onSelectionChanged: ((Int, Additions, List<AdditionalData>) -> Unit)? = null
) : BaseRecyclerItem(R.layout.item_image_choice_group), ChoiceGroupRow {
    private val adapter: BaseRecyclerAdapter = BaseRecyclerAdapter()
    /**
     * The same list instance is handed to every child item. It is cleared and refilled, never
     * reassigned, so the children always see the current selection.
     */
    private var selectedData: MutableList<AdditionalData> = mutableListOf()

    override fun getData(): Additions {
        return data
    }

    override fun isValid(): Boolean {
        // For example, with min 1 and max 1, an empty selection is invalid and one selected choice
        // is valid.
        return if (data.min <= selectedData.size && selectedData.size <= data.max) {
            true
        } else false
    }

    @SuppressLint("SetTextI18n")
    override fun renderView(view: View, position: Int, payloads: List<Any?>?) {
        val title = view.findViewById<TextView>(R.id.tvTitle)
        val value = view.findViewById<TextView>(R.id.tvValue)
        val recycler = view.findViewById<RecyclerView>(R.id.rvChoices)
        if (highlighted) {
            title.setTextColor(ColorUtils.getColorFromView(view, R.color.text_inverse))
            value.setTextColor(ColorUtils.getColorFromView(view, R.color.text_inverse_secondary))
        }
        title.text = data.name + ":"

        // The caller is asked only while the selection is empty. If it also returns nothing, the
        // list stays empty and the caller is asked again on the next bind.
        if (selectedData.isEmpty()) {
            selectedData.addAll(getAlreadySelectedChooseData())
        } else {
            value.text = selectedData[0].name
        }
        // Child items are built when the view does not yet hold this group's adapter; a rebound
        // view that already has it keeps its items and decorations.
        if (recycler.adapter !== adapter) {
            if (selectedData.isNotEmpty())
                value.text = selectedData[0].name
            else if (data.choices.isNotEmpty())
                value.text = data.choices[0].name
            val items = data.choices.map { info ->
                ImageChoiceItem(
                    info,
                    data.mode,
                    selectedData,
                    data.min
                ) { isChecked, data ->
                    updateSelection(isChecked, data, position)
                    // Unchecking blanks the value text; it does not fall back to the first choice.
                    value.text = if (isChecked) data.name else ""
                }
            }
            recycler.adapter = adapter
            recycler.setHasFixedSize(true)
            // The count check keeps a recycled view that gets this adapter again from stacking
            // duplicate spacing decorations.
            if (recycler.itemDecorationCount == 0) {
                recycler.addItemDecoration(EdgeSpacingDecoration(DimensUtils.dpToPx(16)))
                recycler.addItemDecoration(ItemSpacingDecoration(DimensUtils.dpToPx(8)))
            }
            adapter.setItems(items)
        }
    }

    private fun updateSelection(isChecked: Boolean, dataInfo: AdditionalData, pos: Int) {
        // The selection is cleared first, so it holds at most one entry. With max 0, nothing is
        // added even when an item is checked.
        selectedData.clear()
        if (isChecked) {
            // Only one image can stay checked: uncheck every other item
            @Suppress("UNCHECKED_CAST")
            (adapter.getItems() as? List<ImageChoiceItem>)?.onEach { item ->
                if (item.getData().id != dataInfo.id) item.setChecked(false)
            }
            if (selectedData.size + 1 <= data.max) selectedData.add(dataInfo)
        }
        // The listener gets the live selectedData list itself, not a copy.
        onSelectionChanged?.invoke(pos, data, selectedData)
    }
}
