/*
 * Pairs a search term with the list of results found for it.
 */
package com.calleria.search.presentation.productSearch.food

class SearchResults<out T>(
    val term : String,
    val results: List<T>
)
