/*
 * Zero-argument factory that builds a new CategoryAdapter on every call.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.forefront.homepage.presentation.adapter.CategoryAdapter

object CategoriesAdapterFactory : Function0<CategoryAdapter> {
	/**
	 * No instance is cached, so callers never share an adapter.
	 */
	override fun invoke() = CategoryAdapter()
}
