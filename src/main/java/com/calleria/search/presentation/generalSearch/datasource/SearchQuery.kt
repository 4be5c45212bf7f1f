/*
 * Carries a search term and an optional category id, each with a default value.
 */
package com.calleria.search.presentation.generalSearch.datasource

class SearchQuery(
    val term: String = "",
    val categoryId: Int? = null,
)
