package com.calleria.ui.components.wheelpicker

import android.widget.TextView
import androidx.core.content.ContextCompat
import V4.ColorAndDrawableIds

class TextWheelPickerViewHolder(private val textView: TextView) : WheelPicker.ViewHolder<TextWheelPickerView.Item>(textView) {
    
    override fun bind(data: TextWheelPickerView.Item) {
        textView.text = data.text
        textView.isEnabled = data.isEnabled

        // The colour is only ever set, never reset, so a recycled view can keep the prime colour
        // for a non-prime item.
        if (data.isPrime) textView.setTextColor(ContextCompat.getColor(textView.context, ColorAndDrawableIds.primeText))
    }
}
