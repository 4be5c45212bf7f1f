/*
 * Moves the selected category to the front, puts the default category ahead of it, and publishes
 * that list both as suggestions and as filter items before selecting the category.
 */
package com.calleria.search.presentation.generalSearch

import app.catalog.Category
import kotlinx.coroutines.flow.update

private fun GeneralSearchViewModel.displayCategories(categories: MutableList<Category>) {
    // An id of zero or below means nothing is chosen, so the default category's id is used.
    val selectedCategoryId = if (selectedCategoryId() > 0) selectedCategoryId() else Category.default.id
    val selected = categories.firstOrNull { it.id == selectedCategoryId }
    selected?.let {
        categories.remove(it)
        categories.add(0, it)
    }
    val categoriesSuggestions = listOf(
        Category.default
    ) + categories
    setSuggestions(categoriesSuggestions)

    filterItemsState.update {
        categoriesSuggestions.map {
            CategoryViewData(
                it, it.id == selectedCategoryId
            )
        }
    }

    selected?.let {
        selectCategory(it)
    }
}
