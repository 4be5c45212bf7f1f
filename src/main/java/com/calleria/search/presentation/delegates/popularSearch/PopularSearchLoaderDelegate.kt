/*
 * Declares the single entry point for loading popular search terms, optionally filtered.
 */
package com.calleria.search.presentation.delegates.popularSearch

interface PopularSearchLoaderDelegate {
    fun loadPopularSearch(searchTerm: String? = null, limit: Int? = null)
}
