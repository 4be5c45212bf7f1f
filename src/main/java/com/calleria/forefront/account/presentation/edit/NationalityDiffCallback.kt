/*
 * Lets DiffUtil match nationality rows by name and redraw a matched row only when the two objects
 * are unequal.
 */
package com.calleria.forefront.account.presentation.edit

import androidx.recyclerview.widget.DiffUtil
import com.calleria.store.Nationality

class NationalityDiffCallback : DiffUtil.ItemCallback<Nationality>() {

    override fun areItemsTheSame(oldItem: Nationality, newItem: Nationality): Boolean =
        oldItem.name == newItem.name

    override fun areContentsTheSame(oldItem: Nationality, newItem: Nationality): Boolean =
        oldItem == newItem
}
