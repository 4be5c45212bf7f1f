/*
 * Finds the main category view by CategoryIds.mainCategoryView and sets the third-variant state on
 * it, then the click listener.
 */
package com.calleria.merchantPage.presentation.commerce.view

import android.view.View
import ids.CategoryIds
import catalog.category.MainCategory
import com.calleria.merchantPage.presentation.commerce.adapter.CategoryListener

fun View.bindThirdVariantMainCategory(
    newState: MainCategory.ThirdVariantMainCategory,
    onCategoryClicked: CategoryListener
) {
    val categoryView = findViewById<ThirdVariantMainCategoryView>(CategoryIds.mainCategoryView)
    categoryView.state = newState
    categoryView.onCategoryClicked = onCategoryClicked
}
