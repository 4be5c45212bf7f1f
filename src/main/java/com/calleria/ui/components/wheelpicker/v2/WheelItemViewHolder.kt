/*
 * Holds one wheel row's TextView and, on each bind, replaces its text with the item's label.
 */
package com.calleria.ui.components.wheelpicker.v2

import android.widget.TextView
import com.calleria.ui.components.wheelpicker.WheelPicker

class WheelItemViewHolder(textView: TextView) : WheelPicker.ViewHolder<LabeledItem>(textView) {
    private val textView = textView

    override fun bind(data: LabeledItem) {
        textView.text = data.label
    }
}
