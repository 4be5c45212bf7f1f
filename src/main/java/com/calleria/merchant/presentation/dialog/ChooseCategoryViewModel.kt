package com.calleria.merchant.presentation.dialog

import androidx.lifecycle.SavedStateHandle
import app.base.viewmodel.BaseViewModel
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.presentation.adapter.GroceryCategories

/**
 * The subcategory picker of a grocery category: its "grocery_categories" and the
 * "selected_grid_subcategory" it was opened with, both from the navigation arguments.
 */
class ChooseCategoryViewModel(
    stateHandle: SavedStateHandle
) : BaseViewModel() {

    val categories: List<Subcategory> =
        stateHandle.get<GroceryCategories>("grocery_categories")?.data.orEmpty()

    private val selected: Subcategory? = stateHandle["selected_grid_subcategory"]

    fun isSelected(subcategory: Subcategory): Boolean = subcategory.id == selected?.id
}
