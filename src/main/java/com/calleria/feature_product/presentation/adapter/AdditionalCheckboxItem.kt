/*
 * Renders one additional option as a row with a name, an optional price and a checkbox, and picks
 * the single or multiple layout from the choose mode. Colors are resolved once at construction.
 * bind wires the views and remembers the root view, and setChecked restyles that remembered view,
 * so the parent can change the check state after binding without rebinding.
 */
package com.calleria.feature_product.presentation.adapter

import android.content.Context
import android.view.View
import android.widget.CheckedTextView
import com.calleria.formatPriceDecimal
import com.calleria.core.merchant.entity.AdditionalChooseMode
import com.calleria.store.cart.AdditionalData
import com.calleria.utils.ContextColors
import com.albevo.core.ui_kit.base.checkable.AbstractCheckableComposeView
import app.carousel.AdapterItem
import product.nav.AddCarPlateEffect
import product.nav.ColorRes
import product.nav.LayoutRes
import product.nav.ResourceIds

class AdditionalCheckboxItem(
    context: Context,
    private val additionalData: AdditionalData,
    private val animate: Boolean,
    private val chooseMode: AdditionalChooseMode,
    private val selectedItems: List<AdditionalData>,
    private val onCheckedChange: ((checked: Boolean, data: AdditionalData) -> Unit)? = null
) : AdapterItem(if (chooseMode.single) LayoutRes.itemAdditionalSingle else LayoutRes.itemAdditionalMultiple) {

    /**
     * With animate set, selected and unselected text both use highlightPrimary, so only the text
     * appearance tells them apart; otherwise primary versus secondary text color marks the state.
     */
    private val unselectedTextColor: Int = ContextColors.getColor(
        context,
        if (animate) ColorRes.highlightPrimary else ColorRes.textSecondary
    )

    private val selectedTextColor: Int = ContextColors.getColor(
        context,
        if (animate) ColorRes.highlightPrimary else ColorRes.textPrimary
    )

    private val accentColor: Int = ContextColors.getColor(context, ColorRes.highlightSecondary)

    /**
     * Set by bind and read by setChecked; until the first bind, setChecked finds no views and does
     * nothing.
     */
    private var itemView: View? = null

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        itemView = view

        val textView: CheckedTextView = view.findViewById(ResourceIds.additionalName)
        val priceView: CheckedTextView = view.findViewById(ResourceIds.additionalPrice)
        val checkBox: AbstractCheckableComposeView = view.findViewById(ResourceIds.additionalCheckbox)

        // The accent is applied only when animating; otherwise the price keeps the color its
        // layout gives it.
        if (animate) priceView.setTextColor(accentColor)
        textView.text = additionalData.name
        // A price of zero or less hides the price view, so free options show only their name.
        if (additionalData.price > 0) {
            priceView.text = formatPriceDecimal(additionalData.price, priceView.context)
            priceView.visibility = View.VISIBLE
        } else {
            priceView.visibility = View.GONE
        }
        // The initial state comes from membership in selectedItems, which relies on AdditionalData
        // equality.
        setChecked(selectedItems.contains(additionalData))

        // Only the checkbox listener reports changes to the caller; the row click below just
        // drives the checkbox.
        checkBox.setOnCheckedChangeListener { isChecked -> onCheckedChange?.invoke(isChecked, additionalData) }
        view.setOnClickListener {
            // In single mode a click on an already checked row is ignored, so tapping it again
            // cannot clear a single choice; in multiple mode every click flips the state.
            if (!checkBox.isChecked || !chooseMode.single) {
                checkBox.setState(
                    value = !checkBox.isChecked,
                    isPrime = animate
                )
            }
        }
    }

    fun setChecked(checked: Boolean) {
        val textView = itemView?.findViewById<CheckedTextView>(ResourceIds.additionalName)
        textView?.run {
            if (checked) {
                setTextAppearance(AddCarPlateEffect.selectedText)
                setTextColor(selectedTextColor)
            } else {
                setTextAppearance(AddCarPlateEffect.regularText)
                setTextColor(unselectedTextColor)
            }
        }
        val checkBox = itemView?.findViewById<AbstractCheckableComposeView>(ResourceIds.additionalCheckbox)

        checkBox?.run {
            setState(
                value = checked,
                isPrime = this@AdditionalCheckboxItem.animate
            )
            // A checked SINGLE_REQUIRED checkbox is disabled so the one required choice can't be
            // cleared; it is enabled again once unchecked.
            isEnabled = !(chooseMode == AdditionalChooseMode.SINGLE_REQUIRED && checked)
        }
    }

    /**
     * The option data itself is the adapter key, so rows are matched by AdditionalData equality.
     */
    override fun getKey(): Any = additionalData
}
