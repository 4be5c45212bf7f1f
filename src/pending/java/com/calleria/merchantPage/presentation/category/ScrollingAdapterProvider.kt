package com.calleria.merchantPage.presentation.category

import com.calleria.merchantPage.presentation.category.adapter.SubcategoryAdapter

/**
 * Defers adapter creation to the fragment each time it is requested.
 */
private class ScrollingAdapterProvider(val fragment: CategoryPageFragment) : Function0<SubcategoryAdapter> by fragment::createScrollingAdapter
