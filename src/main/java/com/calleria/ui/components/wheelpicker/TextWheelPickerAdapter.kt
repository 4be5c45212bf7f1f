/*
 * Supplies text rows to a wheel by wrapping each TextView, inflated from the item layout without
 * attaching it to the parent, in a holder.
 */
package com.calleria.ui.components.wheelpicker

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import V4.LayoutRes

class TextWheelPickerAdapter() : WheelPicker.Adapter<TextWheelPickerView.Item, TextWheelPickerViewHolder>() {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TextWheelPickerViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.textWheelItem, parent, false) as TextView)
}
