/*
 * Defers to the fragment's createScrollingAdapter, so every invocation returns whatever adapter
 * that method builds.
 */
package com.calleria.merchantPage.presentation.category

import com.calleria.merchantPage.presentation.category.adapter.MenuAdapter

private class ScrollingAdapterProvider(val fragment: CategoryPageFragment) : Function0<MenuAdapter> by fragment::createScrollingAdapter
