/*
 * Inflates and binds the feedback row shown for missing products. On each bind it sets fixed dp
 * margins and forwards taps to the supplied callback.
 */
package com.calleria.merchantPage.presentation.category.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calleria.utils.dpToPxInt
import resources.LayoutIds

class MissingItemsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object Factory {

        fun create(parentView: ViewGroup): MissingItemsViewHolder {

            val view = LayoutInflater
                .from(parentView.context)
                .inflate(LayoutIds.item_missing_items, parentView, false)
            return MissingItemsViewHolder(view)
        }
    }

    fun bind(clickListener: () -> Unit) {

        // The cast needs the parent to supply MarginLayoutParams. Assigning the params back is
        // what applies the new margins.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.topMargin = 20.dpToPxInt()
        layoutParams.bottomMargin = 12.dpToPxInt()
        layoutParams.rightMargin = 4.dpToPxInt()
        layoutParams.leftMargin = 4.dpToPxInt()

        itemView.layoutParams = layoutParams

        // Rebinding replaces the previous listener, so only the latest callback fires.
        itemView.setOnClickListener {
            clickListener.invoke()
        }
    }
}
