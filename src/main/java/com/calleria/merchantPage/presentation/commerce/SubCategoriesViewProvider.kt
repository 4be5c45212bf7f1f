/*
 * Looks up the horizontal subcategories view through the fragment on each call, so callers must
 * handle a null result.
 */
package com.calleria.merchantPage.presentation.commerce

import com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories.HorizontalSubCategoriesView

private fun subCategoriesViewProvider(
    fragment: CommerceMerchantPageFragment
): (() -> HorizontalSubCategoriesView?) =
    { fragment.findSubCategoriesView() }
