/*
 * A RecyclerView row that shows one checkable subcategory label, with its text and background
 * colors set once from color state lists so that the checked state drives how it looks. The click
 * listener is attached once in init and reads whichever subcategory was bound last, so a recycled
 * holder needs no new listener when it is rebound, and a click before any bind does nothing.
 */
package com.calleria.merchantPage.presentation.category.adapter

import android.view.View
import android.widget.CheckedTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.fee.Subcategory
import com.calleria.utils.createLazy
import merchantpageresources.ColorIds
import merchantpageresources.ViewIds

class SubcategoriesViewHolder(
    private val bindingView: View,
    clickListener: (Subcategory) -> Unit
) : RecyclerView.ViewHolder(bindingView) {

    private var subcategory: Subcategory? = null
    private val tvSubcategory by createLazy { bindingView.findViewById<CheckedTextView>(ViewIds.tvSubcategory) }

    init {
        tvSubcategory.setTextColor(
            ContextCompat.getColorStateList(
                bindingView.getContext(),
                ColorIds.subcategoryText
            )
        )

        tvSubcategory.setBackgroundTintList(
            ContextCompat.getColorStateList(
                bindingView.getContext(),
                ColorIds.subcategoryBackground
            )
        )

        bindingView.setOnClickListener { subcategory?.let(clickListener) }
    }

    fun bind(item: Subcategory, selectedSubcategory: Int?) {
        this.subcategory = item
        tvSubcategory.text = item.name
        // The row is checked only when a selection exists and matches this item's id: a selection
        // of 5 with item id 5 gives true, and a null selection gives false.
        tvSubcategory.isChecked = selectedSubcategory?.let {
            it == item.id
        } ?: false
    }

}
