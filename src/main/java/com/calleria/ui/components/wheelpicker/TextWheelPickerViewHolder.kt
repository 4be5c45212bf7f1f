package com.calleria.ui.components.wheelpicker

import android.widget.TextView
import androidx.core.content.ContextCompat
import V4.ColorAndDrawableIds

class TextWheelPickerViewHolder(private val textView: TextView) : WheelPicker.ViewHolder<TextWheelPickerView.Item>(textView) {
    
    private val defaultTextColors = textView.textColors

    override fun bind(data: TextWheelPickerView.Item) {
        textView.text = data.text
        textView.isEnabled = data.isEnabled

        // The colour is set for prime items and restored to the original colours otherwise, so a
        // recycled view does not keep the prime colour for a non-prime item.
        if (data.isPrime) textView.setTextColor(ContextCompat.getColor(textView.context, ColorAndDrawableIds.primeText))
        else textView.setTextColor(defaultTextColors)
    }
}
