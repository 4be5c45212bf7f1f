/*
 * Finds the main category view by CategoryIds.mainCategoryView and sets the second-variant state
 * on it, then the click listener.
 */
package com.calleria.merchantPage.presentation.commerce.view

import android.view.View
import ids.CategoryIds
import catalog.category.MainCategory
import com.calleria.merchantPage.presentation.commerce.adapter.CategoryListener

fun View.bindSecondVariantMainCategory(
    newState: MainCategory.SecondVariantMainCategory,
    onCategoryClicked: CategoryListener
) {
    val categoryView = findViewById<SecondVariantMainCategoryView>(CategoryIds.mainCategoryView)
    categoryView.state = newState
    categoryView.onCategoryClicked = onCategoryClicked
}
