/*
 * Shows one option as a checkable chip whose root view is the CheckedTextView itself. bind stores
 * that view so setChecked can update its check and enabled state later, and a click reports the
 * new state through onItemToggled.
 */
package com.calleria.feature_product.presentation.adapter

import android.view.View
import android.widget.CheckedTextView
import com.calleria.core.merchant.entity.AdditionalChooseMode
import com.calleria.store.cart.AdditionalData
import app.carousel.AdapterItem
import product.nav.LayoutRes

class AdditionalChipItem(
    private val additionalData: AdditionalData,
    private val chooseMode: AdditionalChooseMode,
    private val selectedItems: List<AdditionalData>,
    private val position: Int,
    private val onItemToggled: ((Boolean, AdditionalData) -> Unit)? = null
) : AdapterItem(LayoutRes.itemAdditionalChip) {

    private var textView: CheckedTextView? = null

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val checkedTextView = view as CheckedTextView
        textView = checkedTextView
        checkedTextView.text = additionalData.name

        checkedTextView.setOnClickListener {
            // When position is 1, a click always leaves the chip checked; for any other value it
            // flips the current state.
            checkedTextView.isChecked = this@AdditionalChipItem.position == 1 || !checkedTextView.isChecked
            onItemToggled?.invoke(checkedTextView.isChecked, additionalData)
        }
        setChecked(selectedItems.contains(additionalData))
    }

    fun setChecked(checked: Boolean) {
        textView?.run {
            isChecked = checked
            // A checked chip in SINGLE_REQUIRED mode is disabled so it cannot be clicked off.
            isEnabled = !(chooseMode == AdditionalChooseMode.SINGLE_REQUIRED && checked)
        }
    }

    override fun getKey(): AdditionalData
        = additionalData
}
