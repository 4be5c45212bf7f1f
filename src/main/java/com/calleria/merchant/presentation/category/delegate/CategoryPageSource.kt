/*
 * Contract for loading category view states: an initial batch, then fixed-size windows from a
 * given position.
 */
package com.calleria.merchant.presentation.category.delegate

import com.calleria.merchant.presentation.category.CategoryViewState

interface CategoryPageSource {
    suspend fun loadInitial(pageSize: Int): List<CategoryViewState>
    suspend fun loadRange(startPosition: Int, pageSize: Int): List<CategoryViewState>
}
