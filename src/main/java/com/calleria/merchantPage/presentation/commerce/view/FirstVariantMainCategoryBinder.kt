/*
 * Finds the main category view inside this view by the shared id CategoryIds.mainCategoryView and
 * hands it the first-variant state and the click listener, in that order.
 */
package com.calleria.merchantPage.presentation.commerce.view

import android.view.View
import ids.CategoryIds
import catalog.category.MainCategory
import com.calleria.merchantPage.presentation.commerce.adapter.CategoryListener

fun View.bindFirstVariantMainCategory(
    newState: MainCategory.FirstVariantMainCategory,
    onCategoryClicked: CategoryListener
) {
    // findViewById returns the first match in this subtree, so only one view with this id is
    // expected here.
    val categoryView = findViewById<FirstVariantMainCategoryView>(CategoryIds.mainCategoryView)
    categoryView.state = newState
    categoryView.onCategoryClicked = onCategoryClicked
}
