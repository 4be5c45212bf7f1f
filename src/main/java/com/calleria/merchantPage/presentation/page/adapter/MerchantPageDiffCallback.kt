/*
 * Tells DiffUtil how to match and compare MenuState rows in the paged list. Any two MenuListState
 * items count as the same, unchanged row. Data rows are matched by id and compared on id, name and
 * quantity. Items of different kinds never match.
 */
package com.calleria.merchantPage.presentation.page.adapter

import androidx.recyclerview.widget.DiffUtil
import com.calleria.merchantPage.presentation.page.MenuState

class MerchantPageDiffCallback : DiffUtil.ItemCallback<MenuState>() {

    override fun areItemsTheSame(oldItem: MenuState, newItem: MenuState): Boolean =
        when {
            oldItem is MenuState.MenuListState && newItem is MenuState.MenuListState -> true
            oldItem is MenuState.MenuDataState && newItem is MenuState.MenuDataState -> {
                // Matching on id alone lets a row whose quantity changed be updated in place
                // rather than removed and re-inserted.
                oldItem.data.id == newItem.data.id
            }
            else -> false
        }

    override fun areContentsTheSame(oldItem: MenuState, newItem: MenuState): Boolean =
        when {
            oldItem is MenuState.MenuListState && newItem is MenuState.MenuListState -> true
            oldItem is MenuState.MenuDataState && newItem is MenuState.MenuDataState -> {
                // Changes to other fields of data are not detected, so such rows are not rebound.
                oldItem.data.id == newItem.data.id
                        && oldItem.data.name == newItem.data.name
                        && oldItem.data.quantity == newItem.data.quantity
            }
            else -> false
        }
}
