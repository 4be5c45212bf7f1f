/*
 * Adapts LabeledItem data for a WheelPicker by inflating the wheel item layout for each view
 * holder, and WheelItemViewHolder then binds the label. The layout's root must be a TextView, or
 * the cast below throws.
 */
package com.calleria.ui.components.wheelpicker.v2

import android.view.ViewGroup
import android.widget.TextView
import com.calleria.layoutInflaterOf
import com.calleria.ui.components.wheelpicker.WheelPicker
import app.base.viewmodel.LayoutRes

class WheelItemAdapter : WheelPicker.Adapter<LabeledItem, WheelItemViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WheelItemViewHolder {
        val textView =
            parent.layoutInflaterOf().inflate(LayoutRes.wheelItem, parent, false) as TextView
        return WheelItemViewHolder(textView)
    }
}
