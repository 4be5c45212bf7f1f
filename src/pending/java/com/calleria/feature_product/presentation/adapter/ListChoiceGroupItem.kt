/*
 * A recycler row for one addition option; its layout is the single-choice or multiple-choice one,
 * as mode.single decides. renderView fills in the name and price, sets the checked state from
 * whether additions contains this option, and wires the checkbox listener and the row tap. A row
 * tap flips the checkbox, and checkbox changes are reported to onCheckedChange. applyCheckedState
 * works through the last bound view. Colors are resolved once at construction, and highlighted
 * rows use inverse colors.
 */
package com.calleria.feature_product.presentation.adapter

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import com.calleria.core.merchant.entity.AdditionalChooseMode
import com.calleria.formatPrice
import com.calleria.store.cart.AdditionalData
import com.calleria.ui.base.adapter.BaseRecyclerItem
import com.calleria.utils.ColorUtils
import com.albevo.core.ui_kit.base.checkable.AbstractCheckableComposeView
import product.R

class ListChoiceGroupItem(
    context: Context,
    private val data: AdditionalData,
    private val highlighted: Boolean,
    private val mode: AdditionalChooseMode,
    private val additions: List<AdditionalData>,
    val onCheckedChange: ((Boolean, AdditionalData) -> Unit)? = null
) : BaseRecyclerItem(if (mode.single) R.layout.item_list_choice_single else R.layout.item_list_choice_multiple) {
    /**
     * Holds the most recently bound view. applyCheckedState does nothing while this is null, that
     * is, before the first renderView.
     */
    private var itemView: View? = null
    private val unselectedTextColor = ColorUtils.getColorFromContext(
        context, if (highlighted) R.color.text_inverse else R.color.text_primary
    )
    private val checkedTextColor = ColorUtils.getColorFromContext(
        context, if (highlighted) R.color.text_inverse else R.color.accent
    )
    private val priceTextColor = ColorUtils.getColorFromContext(context, R.color.text_inverse_secondary)

    override fun renderView(view: View, position: Int, payloads: List<Any?>?) {
        itemView = view
        val name: TextView = view.findViewById<CheckedTextView>(R.id.tvName)
        val price: CheckedTextView = view.findViewById(R.id.tvPrice)
        val selected: AbstractCheckableComposeView = view.findViewById(R.id.cbSelected)
        if (highlighted) {
            price.setTextColor(priceTextColor)
        }

        name.text = data.name
        // A price of zero or less hides the price view entirely, so free options show only their
        // name.
        if (data.price > 0.00) {
            price.text = data.price.formatPrice(price.context)
            price.visibility = View.VISIBLE
        } else {
            price.visibility = View.GONE
        }

        // Membership uses AdditionalData equality against the list given at construction.
        applyCheckedState(additions.contains(data))

        selected.setOnCheckedChangeListener { isChecked: Boolean ->
            onCheckedChange?.invoke(isChecked, this@ListChoiceGroupItem.data)
        }

        view.setOnClickListener {
            // A checked single-choice option cannot be unchecked by tapping it again
            if (!selected.isChecked() || !mode.single) {
                selected.setCheckedState(
                    !selected.isChecked(),
                    highlighted = highlighted
                )
            }
        }
    }

    override fun getData(): AdditionalData {
        return data
    }
    /**
     * Restyles the name text and the checkbox together, so the text appearance and color always
     * match the checked state.
     */
    fun applyCheckedState(checked: Boolean) {
        itemView?.findViewById<CheckedTextView>(R.id.tvName)?.apply {
            if (checked) {
                setTextAppearance(R.style.TextAppearance_Checked)
                setTextColor(checkedTextColor)
            } else {
                setTextAppearance(R.style.TextAppearance_Unchecked)
                setTextColor(unselectedTextColor)
            }
        }
        itemView?.findViewById<AbstractCheckableComposeView>(R.id.cbSelected)?.apply {
            setCheckedState(checked, highlighted = highlighted)
            // A checked option in SINGLE_REQUIRED mode is disabled so the required choice cannot
            // be cleared; it is enabled again once unchecked.
            isEnabled = !(mode == AdditionalChooseMode.SINGLE_REQUIRED && checked)
        }
    }
}
