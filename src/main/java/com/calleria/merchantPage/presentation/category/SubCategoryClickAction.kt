package com.calleria.merchantPage.presentation.category

import app.fee.Subcategory

/**
 * An action performed when a subcategory is clicked.
 */
private class SubCategoryClickAction(
    private val fragment: CategoryPageFragment
) : Function1<Subcategory, Unit> {

    /**
     * Hands the clicked subcategory to the fragment's click handler.
     */
    override fun invoke(subcategory: Subcategory): Unit = with(fragment) { updateSelectedSubcategory(subcategory) }
}
