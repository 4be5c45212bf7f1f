/*
 * Returns the first filter item whose category id matches, else null.
 */
package com.calleria.search.presentation.generalSearch

fun GeneralSearchViewModel.findCategoryViewData(categoryId: Int): CategoryViewData? {
    return filterItemsState.value.find { it.category.id == categoryId }
}
