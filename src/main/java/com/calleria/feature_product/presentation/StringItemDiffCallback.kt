/*
 * Lets DiffUtil compare lists of strings in which each string serves as both its own identity and
 * its content.
 */
package com.calleria.feature_product.presentation

import androidx.recyclerview.widget.DiffUtil

class StringItemDiffCallback : DiffUtil.ItemCallback<String>() {

    override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }

    /**
     * Since identity is full equality, an edited string is seen as a removal plus an insertion,
     * never an in-place change.
     */
    override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
        return oldItem == newItem
    }
}
