package com.calleria.merchant.presentation.category.delegate

import com.calleria.core.merchant.ui.filter.widgets.FastFiltersPageDelegate

/**
 * Fast filters for category pages, with popular sorting not forced and reorder hidden.
 */
class CategoryFastFiltersDelegate : FastFiltersPageDelegate(
    forceSortByPopular = false,
    showReorderOption = false
)
