/*
 * Shows one subcategory as a CheckedTextView, checked when its id equals the selected id. Colours
 * and the click listener are set up once at construction, and bind only swaps the item, text and
 * checked state. Taps report whichever item was bound most recently.
 */
package com.calleria.merchantPage.presentation.category.adapter

import android.view.View
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.lazyNone
import app.fee.Subcategory
import resources.ActionIds
import resources.ColorIds

class SubcategoryViewHolder constructor(
    private val bindingView: View,
    clickListener: (Subcategory) -> Unit
) :
    RecyclerView.ViewHolder(bindingView) {

    private var boundItem: Subcategory? = null
    private val checkedTextView: CheckedTextView by lazyNone {
        bindingView.findViewById(ActionIds.subcategory_name)
    }

    /**
     * The view is found and styled once here, since holders are reused across many binds.
     */
    init {
        checkedTextView.setTextColor(
            ContextCompat.getColorStateList(
                bindingView.context,
                ColorIds.subcategory_text
            )
        )
        checkedTextView.backgroundTintList = ContextCompat.getColorStateList(
            bindingView.context,
            ColorIds.subcategory_background
        )
        bindingView.setOnClickListener {
            // Before the first bind boundItem is null, so a tap does nothing.
            boundItem?.let(clickListener)
        }
    }

    fun bind(item: Subcategory, selectedId: Int?) {
        boundItem = item
        checkedTextView.text = item.name
        // A null selection leaves every row unchecked.
        checkedTextView.isChecked = selectedId != null && selectedId == item.id
    }
}
