/*
 * Inflates the section heading row and puts the item's title into its text view.
 */
package com.calleria.merchantPage.presentation.category.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.albevo.product_card.TitleListItem
import resources.ActionIds
import resources.LayoutIds

class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {

        fun create(parent: ViewGroup): TitleViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.item_title, parent, false)
            return TitleViewHolder(view)
        }

        const val MAX_LINES = 8
    }

    /**
     * The text view is found once here and reused on every bind.
     */
    private val titleView: TextView = itemView.findViewById(ActionIds.title_text)

    fun bind(titleListItem: TitleListItem) {
        titleView.text = titleListItem.title
    }
}
