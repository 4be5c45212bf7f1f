/*
 * Renders one checkbox row of a reason list. The title comes from a string resource through the
 * optional context. Checkbox changes go to the callback, and tapping anywhere on the row asks the
 * checkbox to flip its current state.
 */
package com.albevo.order_rate.presentation.adapter

import android.content.Context
import android.view.View
import com.albevo.feature_order_rate.databinding.ReasonItemBinding as EstimationState
import com.calleria.ui.base.adapter.BaseAdapterItem
import orderrateres.Layouts

class ReasonItem(
    private val textResId: Int,
    private val position: Int,
    private val context: Context?,
    private val onCheckedChange: ((Int, Boolean) -> Unit)? = null
) : BaseAdapterItem(Layouts.reasonItem) {

    override fun renderView(view: View, adapterPosition: Int, payloads: List<Any>?) {
        val binding = EstimationState.bind(view)
        // With a null context the title is set to null.
        binding.title.text = context?.getString(textResId)
        binding.checkbox.setOnCheckedChangeListener {
            // Sends the position given to the constructor, not adapterPosition, so the index stays
            // tied to the reason this item was built for.
            onCheckedChange?.invoke(position, it)
        }
        view.setOnClickListener { toggleCheckbox(binding, it) }
    }

    private fun toggleCheckbox(binding: EstimationState, view: View?) {
        binding.checkbox.requestChecked(!binding.checkbox.isChecked)
    }

    open fun onSelected() {}

    /**
     * Every item returns Unit as its identifier, and each call also runs onSelected.
     */
    override fun getModelIdentifier(): Any = Unit.also {
        onSelected()
    }

}
