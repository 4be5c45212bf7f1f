/*
 * Fetches categories and moves the selected one to the front, then puts the default category
 * before it. The result becomes the suggestions and the filter items, and a category is then
 * selected.
 */
package com.calleria.search.presentation.generalSearch

import app.catalog.Category
import kotlinx.coroutines.flow.update

suspend fun loadCategories(
    categoryId: Int,
    model: GeneralSearchViewModel
) {
    // Ids of zero or below fall back to the default category's id.
    val selectedCategoryId =
        if (categoryId > 0) categoryId else Category.default.id

    val getCategoryDetail = model.getCategoryListUseCase()
    // Fetches with parent id -1, using the view model's market-button setting.
    val result = getCategoryDetail.fetchCategories(
        parentCategoryId = -1,
        isForMarketButton = model.isMarketButtonEnabledFor(),
    )
    val dynamicCategories = result.categories.toMutableList()

    // Move the selected category to the front of the list
    val selectedFromApi = dynamicCategories.find { it.id == selectedCategoryId }
    if (selectedFromApi != null) {
        dynamicCategories.remove(selectedFromApi)
        dynamicCategories.add(0, selectedFromApi)
    }

    // Example: selected id 5 with a response of [3, 5, 7] gives [default, 5, 3, 7].
    val fullList = listOf(Category.default) + dynamicCategories
    model.setSuggestions(fullList)

    // Each item whose id equals the selected id is marked selected.
    model.filterItemsState.update {
        fullList.map {
            CategoryViewData(
                category = it,
                isSelected = it.id == selectedCategoryId
            )
        }
    }

    // A requested category missing from the response is still selected by its id
    val categoryToSelect = selectedFromApi ?: if (categoryId > 0) {
        // Built from the id alone, with empty strings and 0.
        Category(categoryId, "", "", 0)
    } else null

    // Nothing is selected when the id was not positive and the default id was absent.
    categoryToSelect?.let {
        model.selectCategoryDefault(it)
    }
}
