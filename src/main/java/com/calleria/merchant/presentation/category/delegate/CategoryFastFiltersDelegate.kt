package com.calleria.merchant.presentation.category.delegate

import com.calleria.core.merchant.ui.filter.widgets.FastFiltersPageDelegate

/**
 * Fast filters for category pages: the pickup chip offered, the price-level chips not.
 */
class CategoryFastFiltersDelegate : FastFiltersPageDelegate(
    taldeTecFeatureEnabled = false,
    isMarketplaceEnabled = false
)
